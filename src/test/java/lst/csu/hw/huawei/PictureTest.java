/*
 * Checks that GetMapActivity shows the picture named by the URL extra at half size, or the raw/def
 * default when the fetch fails. Also checks that MakeDream sets up its layout.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lst.csu.hw.HwServerStandIn;

/** The map screen and the author's screen. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

	/**
	 * Returns the shown bitmap's width once the asynchronous load has set a drawable.
	 */
	static int shownWidth(String url) throws Exception {
		GetMapActivity map = Robolectric.buildActivity(GetMapActivity.class,
				new Intent().putExtra("URL", url)).setup().get();
		final ImageView picture = map.findViewById(R.id.imageView2);
		HwServerStandIn.idleUntil(() -> picture.getDrawable() != null);
		return ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void theMapShowsThePictureOrTheDefault() throws Exception {
		String base = HwServerStandIn.start();
		assertEquals(40, shownWidth(base + "/hw/img/castle.png")); // 80x120, at half size
		// The default picture is not halved.
		assertEquals(48, shownWidth(base + "/hw/img/missing.png")); // raw/def is 48x48
	}

	@Test
	public void makeDreamOpensItsLayout() {
		MakeDream author = Robolectric.buildActivity(MakeDream.class).setup().get();
		// The content frame holds exactly one child, the view set as the activity's content.
		assertEquals(1, ((ViewGroup) author.findViewById(android.R.id.content)).getChildCount());
	}
}
