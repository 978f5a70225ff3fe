/*
 * Plays one step of the forest drama, then opens the record from the history button. ListHistory
 * lists both recorded scenes, and a row click opens DiedActivity on that step. There the choice
 * taken at the step is green, the other choice is not, and clicking button 2 moves from the first
 * scene to the second. A record file that doesn't exist shows the read-error toast.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ListView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lst.csu.hw.HwServerStandIn;

/** The record's review: ListHistory and DiedActivity. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	@Test
	public void eachRecordedStepIsListedAndReplayed() throws Exception {
		String base = HwServerStandIn.start();
		LogicalActivity game = LogicalActivityTest.open(base, "1", LogicalActivityTest.WAKE);
		game.findViewById(R.id.button1).performClick();
		game.findViewById(R.id.buttonlishi).performClick();
		ListHistory history = HwServerStandIn.next(ListHistory.class);
		ListView list = history.findViewById(R.id.listView1);
		// Two rows: the opening scene and the scene reached by the click.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// Row index 1 is labelled 步数：2, so the label counts steps from one.
		assertEquals("步数：2", LogicalActivityTest.text(row, R.id.textView1));
		assertEquals(LogicalActivityTest.HUT, LogicalActivityTest.text(row, R.id.textView2));

		// Clicking position 0 opens the replay at the first recorded step.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		DiedActivity replay = HwServerStandIn.next(DiedActivity.class);
		assertEquals(LogicalActivityTest.WAKE, LogicalActivityTest.text(replay, R.id.editText1));
		Button taken = replay.findViewById(R.id.button1);
		assertEquals("走进小屋", taken.getText().toString());
		// 走进小屋 is the choice clicked in the game, so it is the one shown in green.
		assertEquals(Color.GREEN, taken.getCurrentTextColor());
		assertNotEquals(Color.GREEN, ((Button) replay.findViewById(R.id.button2)).getCurrentTextColor());

		replay.findViewById(R.id.button2).performClick();
		assertEquals(LogicalActivityTest.HUT, LogicalActivityTest.text(replay, R.id.editText1));
		replay.findViewById(R.id.button1).performClick(); // past the last step the replay stays there
		assertEquals(LogicalActivityTest.HUT, LogicalActivityTest.text(replay, R.id.editText1));
	}

	@Test
	public void noRecordShowsTheReadError() {
		// A PATH extra to a file that doesn't exist makes the record unreadable.
		Robolectric.buildActivity(ListHistory.class,
				new Intent().putExtra("PATH", "/nonexistent/forest.dat")).setup();
		assertEquals("记录读取失败！", ShadowToast.getTextOfLatestToast());
	}
}
