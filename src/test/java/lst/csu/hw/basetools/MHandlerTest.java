/*
 * Checks that MHandler.SendPost posts form text to the server that HwServerStandIn starts, and
 * that the reply reaches the registered handler as a POST message. This server sends the posted
 * body back.
 */
package lst.csu.hw.basetools;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lst.csu.hw.HwServerStandIn;
import lst.csu.hw.config.Config;

@RunWith(RobolectricTestRunner.class)
public class MHandlerTest {

	@Test
	public void sendPostDeliversTheServersAnswer() throws Exception {
		HwServerStandIn.start();
		final Message[] answer = new Message[1];
		MHandler handler = new MHandler();
		// Message.obtain copies the message, because the original is recycled after it is handled.
		handler.setHandler(msg -> answer[0] = Message.obtain(msg));
		handler.SendPost(Config.UploadURL, "name=迷雾森林&author=hw");
		HwServerStandIn.idleUntil(() -> answer[0] != null);
		assertEquals(MHandler.POST, answer[0].what);
		assertEquals("name=迷雾森林&author=hw", answer[0].obj);
	}
}
