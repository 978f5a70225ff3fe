/*
 * Launch screen that asks a server whether an update is needed and then either offers the update
 * or goes straight on to MainActivity. MHandler sends a GET to Config.UpdateURL and hands the
 * reply back to handlermsg, which reads it with Gson as an UpdateBean.
 */
package lst.csu.hw.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;

import lst.csu.hw.basetools.MHandler;
import lst.csu.hw.beans.UpdateBean;
import lst.csu.hw.config.Config;

public class WelCome extends Activity implements MHandler.MyHanderInterface {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		MHandler mHandler = new MHandler();
		mHandler.setHandler(this);
		mHandler.SendGet(Config.UpdateURL);
	}

	@Override
	public void handlermsg(Message msg) {
		// The reply body is expected in msg.obj as a String.
		final String result = (String) msg.obj;
		Gson gson = new Gson();
		final UpdateBean updateBean = gson.fromJson(result, UpdateBean.class);
		if (updateBean.isNeedUpdate()) {
			AlertDialog update = new AlertDialog.Builder(this).create();
			update.setTitle(updateBean.getUpdateTitle());
			// The server decides whether the back key can dismiss the dialog, and cancelling is
			// what leads on to MainActivity.
			update.setCancelable(updateBean.isCanCancel());
			update.setMessage(updateBean.getUpdateMessage());
			update.setButton("更新", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent updateIntent = new Intent(WelCome.this, Update.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", updateBean.getUpdateURL());
					updateIntent.putExtras(bundle);
					// The download URL goes to the Update service under the key "url", and this
					// screen stays open.
					WelCome.this.startService(updateIntent);
				}
			});
			update.show();
			// When an update is offered, cancelling the dialog is the only way on to MainActivity.
			update.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					startActivity(new Intent(WelCome.this, MainActivity.class));
					WelCome.this.finish();
				}
			});
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}

	}

}
