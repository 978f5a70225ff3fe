/*
 * Wraps a title-less Dialog built from the tipalert layout. The constructor shows it right away,
 * so the setters fill in views that are already on screen. Each setter finds its view by id inside
 * the dialog. The two buttons share one helper and differ only in their view id. The caller keeps
 * the object so it can call dismiss later.
 */
package lst.csu.hw.basetools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import lst.csu.hw.huawei.R;

/**
 * 提示框，布局为tipalert。It shows as soon as it is made; the setters fill it in.
 */
public class MAlertDialog {
	private Dialog dialog;

	public MAlertDialog(Activity activity) {
		dialog = new Dialog(activity);
		// The no-title feature has to be requested before setContentView, or the platform throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.tipalert);
		dialog.show();
	}

	public void setTitle(String title) {
		((TextView) dialog.findViewById(R.id.textView1)).setText(title);
	}

	public void setMessage(String message) {
		((TextView) dialog.findViewById(R.id.textView2)).setText(message);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		setButton(R.id.button1, text, listener);
	}

	public void setNegativeButton(String text, View.OnClickListener listener) {
		setButton(R.id.button2, text, listener);
	}

	/**
	 * Text and listener always go on together, so a button never keeps its layout text once a
	 * listener is set.
	 */
	private void setButton(int id, String text, View.OnClickListener listener) {
		Button button = (Button) dialog.findViewById(id);
		button.setText(text);
		button.setOnClickListener(listener);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
