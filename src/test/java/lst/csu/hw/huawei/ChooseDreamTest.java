/*
 * Drives ChooseDream against the server that HwServerStandIn starts. The two drama pictures load
 * at half size, and the first image opens the more page. Each drama image opens LogicalActivity
 * with its drama, map, revision and picture URLs, and without an SD card the picture is cached
 * under the app's files folder. The second test covers a list that can't be fetched, an empty list
 * and a list with a single drama.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lst.csu.hw.HwServerStandIn;
import lst.csu.hw.basetools.BaseDir;
import lst.csu.hw.basetools.Util;
import lst.csu.hw.config.Config;

@RunWith(RobolectricTestRunner.class)
public class ChooseDreamTest {

	@Test
	public void listShowsTwoDramasAndOpensEach() throws Exception {
		String base = HwServerStandIn.start();
		ChooseDream list = Robolectric.buildActivity(ChooseDream.class).setup().get();
		final ImageView forest = list.findViewById(R.id.choosedream_imageview_2);
		final ImageView castle = list.findViewById(R.id.choosedream_imageview_3);
		// The pictures arrive asynchronously, so the main looper runs until both views have a
		// drawable.
		HwServerStandIn.idleUntil(() -> forest.getDrawable() != null && castle.getDrawable() != null);
		// The stand-in's pictures are 120x80 and 80x120, shown at half size.
		assertEquals(60, ((BitmapDrawable) forest.getDrawable()).getBitmap().getWidth());
		assertEquals(40, ((BitmapDrawable) castle.getDrawable()).getBitmap().getWidth());
		assertEquals("查看更多", ((TextView) list.findViewById(R.id.choose_dream_textview_1)).getText());

		// Image 1 is not a drama: it opens WebViewActivity with Config.MoreURL as its URL extra.
		list.findViewById(R.id.choosedream_imageview_1).performClick();
		assertEquals(Config.MoreURL, HwServerStandIn.next(WebViewActivity.class).getIntent().getStringExtra("URL"));

		String[] names = { "forest", "castle" };
		ImageView[] images = { forest, castle };
		for (int i = 0; i < 2; i++) {
			images[i].performClick();
			// getNextStartedActivity removes the intent it returns, so each pass reads the one its
			// own click started.
			Intent intent = shadowOf(list).getNextStartedActivity();
			assertEquals(LogicalActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(base + "/hw/drama/" + names[i] + ".json", intent.getStringExtra("DRAMAURL"));
			assertEquals(base + "/hw/drama/" + names[i] + "_map.json", intent.getStringExtra("MAPURL"));
			assertEquals("1", intent.getStringExtra("RENEW"));
			assertEquals(base + "/hw/img/" + names[i] + ".png", intent.getStringExtra("IMGURL"));
		}

		// Without an SD card, the picture is cached in the file that the next lookup reads.
		String imageDir = BaseDir.getInstance().getBaseImageDir(list);
		assertTrue(new File(Util.getInstance().getPackagePath(list) + imageDir, "forest.png").length() > 0);
	}

	/**
	 * Builds a message holding a reply text, so handlermsg can be fed directly without the
	 * network.
	 */
	static Message answer(String text) {
		Message msg = new Message();
		msg.obj = text;
		return msg;
	}

	@Test
	public void anEmptyAnswerOrListShowsTheFailureToastAndASingleDramaOpens() throws Exception {
		String base = HwServerStandIn.start();
		// Pointing the list at a path that fails makes the fetch show the failure toast.
		Config.AuthorListURL = base + "/hw/missing.php";
		ChooseDream list = Robolectric.buildActivity(ChooseDream.class).setup().get();
		HwServerStandIn.idleUntil(() -> "数据获取失败或暂无剧本".equals(ShadowToast.getTextOfLatestToast()));
		list.handlermsg(answer("[]"));
		// The empty list [] shows the same toast again, making two in all.
		assertEquals(2, ShadowToast.shownToastCount());

		// A single drama goes to image 2, the first drama slot, and clicking it opens that drama.
		list.handlermsg(answer("[{\"ListDramaURL\":\"" + base + "/hw/drama/forest.json\"}]"));
		list.findViewById(R.id.choosedream_imageview_2).performClick();
		assertEquals(base + "/hw/drama/forest.json", shadowOf(list).getNextStartedActivity().getStringExtra("DRAMAURL"));
	}
}
