/*
 * Runs delayed messages and HTTP GET or POST calls on new threads, and delivers each result as a
 * Message to one Handler. That Handler forwards every message to the MyHanderInterface given to
 * setHandler. Because the Handler uses the no-argument constructor, it runs on the Looper of the
 * thread that creates the MHandler. setHandler must be called before the first message is handled.
 */
package lst.csu.hw.basetools;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public class MHandler {
	MyHanderInterface myHanderInterface;
	/**
	 * Default what codes for the SendGet and SendPost overloads without a code. They are public
	 * and not final, so a change affects every instance.
	 */
	public static int GET=1;
	public static int POST=2;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHanderInterface.handlermsg(msg);
		}

	};

	/**
	 * Sleeps time milliseconds on a new thread, then posts an empty message. An interrupt during
	 * the sleep drops the message.
	 */
	public void SendMsg(final int time, final int what) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(time);
					handler.sendEmptyMessage(what);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
		thread.start();
	}

	/**
	 * Posts at once from the calling thread, with msgs as msg.obj.
	 */
	public void SendMsgNoThread(int whats, String msgs) {
		Message msg = new Message();
		msg.what = whats;
		msg.obj = msgs;
		handler.sendMessage(msg);
	}

	public void SendEmptyMsg(int whats) {
		handler.sendEmptyMessage(whats);
	}

	public void SendMsg(final int time, final int whats, final String msgs) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(time);
					Message msg = new Message();
					msg.what = whats;
					msg.obj = msgs;
					handler.sendMessage(msg);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		});
		thread.start();
	}

	/**
	 * Whatever SendGet.Doget returns arrives as msg.obj, with what set to GET.
	 */
	public void SendGet(final String url) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				SendGet sendGet = new SendGet();
				String result = sendGet.Doget(url);
				Message msg = new Message();
				msg.what = GET;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
		thread.start();
	}

	public void SendGet(final String url, final int what) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				SendGet sendGet = new SendGet();
				String result = sendGet.Doget(url);
				Message msg = new Message();
				msg.what = what;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
		thread.start();
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * The result of sendPostParams arrives as msg.obj, with what set to POST.
	 */
	public void SendPost(final String url, final String params) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				SendPost sendPost = new SendPost();
				String result = sendPost.sendPostParams(url, params);
				Message msg = new Message();
				msg.what = POST;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
		thread.start();
	}

	public void SendPost(final String url, final String params, final int What) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				SendPost sendPost = new SendPost();
				String result = sendPost.sendPostParams(url, params);
				Message msg = new Message();
				msg.what = What;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		});
		thread.start();
	}

	public void setHandler(MyHanderInterface handerInterface) {
		myHanderInterface = handerInterface;
	}

	public interface MyHanderInterface {
		public void handlermsg(Message msg);
	}
}
