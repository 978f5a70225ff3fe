/*
 * Opens LogicalActivity on the forest drama served through HwServerStandIn and plays it by
 * clicking the choice buttons. It checks scene text, the 生命 and 金币 stats line, one step back,
 * death, a random scene, the drama's end, saving and resuming, a new revision, a broken drama file
 * and the map button. open runs the looper until the expected scene shows, which covers the
 * downloads. The text helpers read a TextView by id from an activity, a dialog or any view.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lst.csu.hw.HwServerStandIn;
import lst.csu.hw.basetools.BaseDir;

/** Plays the stand-in's forest drama; the game's rules are checked on the way. */
@RunWith(RobolectricTestRunner.class)
public class LogicalActivityTest {
	/**
	 * The opening scene's text; HistoryTest uses it too.
	 */
	static final String WAKE = "你在迷雾森林中醒来，前方有一座小屋和一片沼泽。";
	static final String HUT = "小屋里坐着一位老人，他看了看你的钱袋。";
	/**
	 * Set before each test by startServer.
	 */
	private String base;

	@Before
	public void startServer() throws Exception {
		base = HwServerStandIn.start();
	}

	/**
	 * revision goes into RENEW; a revision that differs from the saved one starts the drama over.
	 */
	static Intent forest(String base, String revision) {
		return new Intent()
				.putExtra("DRAMAURL", base + "/hw/drama/forest.json")
				.putExtra("MAPURL", base + "/hw/drama/forest_map.json")
				.putExtra("RENEW", revision)
				.putExtra("IMGURL", base + "/hw/img/forest.png");
	}

	static LogicalActivity open(String base, String revision, final String scene) throws Exception {
		final LogicalActivity game = Robolectric.buildActivity(LogicalActivity.class,
				forest(base, revision)).setup().get();
		HwServerStandIn.idleUntil(() -> scene.equals(text(game, R.id.editText1)));
		return game;
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(Dialog dialog, int id) {
		return text(dialog.getWindow().getDecorView(), id);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void choicesMoveOnChangeTheStatsGoBackAndDieAtZero() throws Exception {
		LogicalActivity game = open(base, "1", WAKE);
		// Before any choice, the tab-separated stats show the INIT values as written, 3 and 0.
		assertEquals("生命:3\t\t金币:0\t\t", text(game, R.id.textView1));
		assertEquals("走进小屋", text(game, R.id.button1));
		assertEquals("跳进沼泽", text(game, R.id.button2));
		// This scene has two choices, so the third button is hidden.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.button3).getVisibility());

		game.findViewById(R.id.button1).performClick();
		assertEquals(HUT, text(game, R.id.editText1));
		// 金币 has gone from 0 to 5.0 after the choice; the evaluated value is printed with a
		// fraction.
		assertEquals("生命:3\t\t金币:5.0\t\t", text(game, R.id.textView1));
		game.findViewById(R.id.button2).performClick(); // LAST-1: one recorded step back
		assertEquals(WAKE, text(game, R.id.editText1));

		game.findViewById(R.id.button2).performClick(); // 生命 3-3 reaches 0
		// Death shows a dialog with the reason after 已死亡：, a restart button and a review button,
		// and makes GameOver visible.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("已死亡：You have Died beacuse the ENGERY<=0 !", text(dialog, R.id.textView2));
		assertEquals("重来一次", text(dialog, R.id.button1));
		assertEquals("剧情回顾", text(dialog, R.id.button2));
		assertEquals(View.VISIBLE, game.findViewById(R.id.GameOver).getVisibility());
	}

	@Test
	public void aRandomSceneAppliesItsBranchOnceAndTheDramaEnds() throws Exception {
		LogicalActivity game = open(base, "1", WAKE);
		game.findViewById(R.id.button1).performClick();
		game.findViewById(R.id.button1).performClick(); // RANDOM1: 金币>=5 picks branch 1, 金币-5
		assertEquals("老人收下五枚金币，为你指明了出路。", text(game, R.id.editText1));
		// Branch 1 leaves 金币 at 5.0 minus 5, which is 0.0, and 生命 one lower at 2.0.
		assertEquals("生命:2.0\t\t金币:0.0\t\t", text(game, R.id.textView1));

		game.findViewById(R.id.button1).performClick();
		assertEquals("你走出了迷雾森林，天亮了。", text(game, R.id.editText1));
		// Reaching the final scene shows the 游戏已结束 dialog.
		assertEquals("游戏已结束", text(ShadowDialog.getLatestDialog(), R.id.textView2));
	}

	@Test
	public void backSavesReopeningResumesAndANewRevisionStartsOver() throws Exception {
		LogicalActivity game = open(base, "1", WAKE);
		game.findViewById(R.id.button1).performClick();
		// Back saves the game; reopening with the same revision resumes at HUT with the saved 金币
		// of 5.0.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		game = open(base, "1", HUT);
		assertEquals("生命:3\t\t金币:5.0\t\t", text(game, R.id.textView1));

		// Revision 2 differs from the saved 1, so the drama starts over with the INIT stats.
		game = open(base, "2", WAKE);
		assertEquals("生命:3\t\t金币:0\t\t", text(game, R.id.textView1));
	}

	@Test
	public void aBrokenDramaOpensTheDramaError() throws Exception {
		open(base, "1", WAKE);
		// Overwrites the downloaded forest.json in the base file folder with truncated JSON. The
		// error dialog that follows shows that reopening with revision 1 reads this local copy.
		FileWriter writer = new FileWriter(BaseDir.getInstance().getBaseFileDir(
				RuntimeEnvironment.getApplication()) + "/forest.json");
		writer.write("{\"INIT\":");
		writer.close();
		Robolectric.buildActivity(LogicalActivity.class, forest(base, "1")).setup();
		assertEquals("剧本内容出错", text(ShadowDialog.getLatestDialog(), R.id.textView1));
	}

	@Test
	public void theMapButtonOpensTheEntrysPicture() throws Exception {
		LogicalActivity game = open(base, "1", WAKE);
		// The map button opens GetMapActivity with the drama's IMGURL as its URL extra.
		game.findViewById(R.id.buttonditu).performClick();
		assertEquals(base + "/hw/img/forest.png",
				HwServerStandIn.next(GetMapActivity.class).getIntent().getStringExtra("URL"));
	}
}
