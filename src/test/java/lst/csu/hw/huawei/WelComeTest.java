/*
 * Robolectric tests of the start-up path of the WelCome activity. One case leaves Config.UpdateURL
 * as it is and then calls HwServerStandIn.next with MainActivity. The other points
 * Config.UpdateURL at the address from HwServerStandIn.start and expects an update dialog. It
 * accepts that dialog, checks that an Update service is started with the download URL, and then
 * checks for an install intent for the downloaded file.
 */
package lst.csu.hw.huawei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lst.csu.hw.HwServerStandIn;
import lst.csu.hw.basetools.FileHelper;
import lst.csu.hw.config.Config;

@RunWith(RobolectricTestRunner.class)
public class WelComeTest {

	@Test
	public void noUpdateOpensTheIntro() throws Exception {
		HwServerStandIn.start();
		Robolectric.buildActivity(WelCome.class).setup();
		HwServerStandIn.next(MainActivity.class);
	}

	@Test
	public void anUpdateIsOfferedDownloadedAndInstalled() throws Exception {
		String base = HwServerStandIn.start();
		Config.UpdateURL = base + "/hw/update_new.php";
		Robolectric.buildActivity(WelCome.class).setup();
		HwServerStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle());
		assertEquals("新版本修复了若干问题，是否更新？", shadowOf(dialog).getMessage());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(Update.class.getName(), service.getComponent().getClassName());
		assertEquals(base + "/hw/hw.apk", service.getStringExtra("url"));

		Robolectric.buildService(Update.class, service).create().startCommand(0, 1);
		// A one-element array lets the lambda keep the intent it polls for, because lambdas can
		// only capture effectively final locals.
		final Intent[] install = new Intent[1];
		HwServerStandIn.idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		// Reading the file back proves the package was really downloaded, not only that an intent
		// was built.
		assertEquals("stand-in app package\n", new FileHelper().readFromFile(apk.getPath()));
	}
}
