/*
 * Checks that MainActivity types its intro out and that a tap on textView2 skips to ChooseModule.
 * Also checks that the menu's two buttons open ChooseDream and a WebViewActivity loading
 * Config.WebUploadURL.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lst.csu.hw.HwServerStandIn;
import lst.csu.hw.config.Config;

/** The intro and the module menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void introTypesOutAndATapSkipsToTheMenu() throws Exception {
		MainActivity intro = Robolectric.buildActivity(MainActivity.class).setup().get();
		final EditText text = intro.findViewById(R.id.textView_Main);
		// The intro text appears over time, so the looper runs until its opening is shown.
		HwServerStandIn.idleUntil(() -> text.getText().toString().startsWith("欢迎使用本产品 ."));
		intro.findViewById(R.id.textView2).performClick();
		HwServerStandIn.next(ChooseModule.class);
	}

	@Test
	public void menuOpensTheDramaListAndTheUploadPage() throws Exception {
		// start points Config at the server, so WebUploadURL is set before the menu reads it.
		HwServerStandIn.start();
		ChooseModule menu = Robolectric.buildActivity(ChooseModule.class).setup().get();
		menu.findViewById(R.id.button_rumeng).performClick();
		HwServerStandIn.next(ChooseDream.class);
		menu.findViewById(R.id.button_zaomeng).performClick();
		WebViewActivity page = HwServerStandIn.next(WebViewActivity.class);
		WebView webView = page.findViewById(R.id.webView1);
		// Robolectric's WebView shadow records the last URL given to loadUrl.
		assertEquals(Config.WebUploadURL, shadowOf(webView).getLastLoadedUrl());
	}
}
