/*
 * Plays a typed welcome sequence, then opens ChooseModule. A background thread calls Settext,
 * which posts each chunk of text to the handler and sleeps for the given milliseconds. The handler
 * appends the chunk or replaces the EditText's text. Tapping textView2 skips straight to
 * ChooseModule.
 */
package lst.csu.hw.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

/**
 * 应用欢迎页面1
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends Activity {
	private EditText textView;

	/**
	 * Created with no looper argument while the activity is built on the main thread, so
	 * handleMessage runs there and may touch the view.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 这个msg是从Thread里面传过来的消息：1 为追加，0 为替换
			if (msg.what == 1) {
				textView.setText(textView.getText().toString() + msg.obj);
			}

			if (msg.what == 0) {
				textView.setText((String) msg.obj);
			}

			// The cursor moves to the end after every message, including values of what other than
			// 0 and 1.
			textView.setSelection(textView.getText().length());// 强制光标在最后的位置，这样就满足了在设置别的内容的时候，光标可以在最后，而不是最初始的位置了
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		textView = (EditText) findViewById(R.id.textView_Main);

		findViewById(R.id.textView2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, ChooseModule.class));
				finish();
			}
		});

		new Thread(new Runnable() {
			@Override
			public void run() {
				Settext("欢迎使用本产品", 500, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext("欢迎使用本产品 .", 500, 0);
				Settext("欢迎使用本产品 . .", 500, 0);
				Settext("\n扫描已完成，接入设备……", 1200, 1);
				Settext("\n移动设备，" + Build.MODEL, 1600, 1);
				Settext("\n\n检测硬件中", 500, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext("\n未检测到异常外界硬件", 900, 1);
				Settext("\n神经接入程序已就绪", 700, 1);
				// Holds the text from before the dots. Replacing the text with it at 438 erases
				// the three dots, so they appear to blink.
				String temp = textView.getText().toString();
				Settext("\n选择接入方式", 400, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext(" .", 500, 1);
				Settext(temp, 0, 0);
				Settext("\n选择接入方式 .", 400, 1);
				Settext("\n由于设备型号不符，仅能使用移动端遥控投影方式\n", 1800, 1);

				temp = textView.getText().toString();
				Settext("\n记忆屏蔽系统启动", 400, 1);
				Settext(" .", 400, 1);
				Settext(" .", 400, 1);
				Settext(" .", 400, 1);
				Settext(temp, 0, 0);
				Settext("\n记忆屏蔽系统启动 .", 400, 1);
				Settext(" .", 400, 1);
				Settext(" .", 400, 1);
				Settext("\n请选择梦境场景\n", 900, 1);

				Settext("\n", 1200, 1);

				// 已点击跳过时不再重复打开
				if (!isFinishing()) {
					startActivity(new Intent(MainActivity.this, ChooseModule.class));
					finish();
				}
			}
		}).start();

	}

	/**
	 * Blocks the caller for min milliseconds after posting, so it must run off the main thread; 0
	 * posts without waiting.
	 */
	public void Settext(String in, int min, int append) {
		Message msgMessage = new Message();
		msgMessage.what = append;// 消息类型：1 追加，0 替换
		msgMessage.obj = in;// 消息内容为要显示的文本
		handler.sendMessage(msgMessage);// 发送消息~
		try {
			Thread.sleep(min);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
