package lst.csu.hw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lst.csu.hw.config.Config;

/**
 * Does the host's part for the tests and the runner: starts stubs/HwServer.java on a free port,
 * points Config at it, runs the main looper and starts the activities the app asks for.
 */
public final class HwServerStandIn {
	private static String base;

	public static String start() throws Exception {
		if (base == null) {
			final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/HwServer.java", "0").redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			base = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		}
		Config.BaseUrL = base;
		Config.UpdateURL = base + "/hw/update.php";
		Config.MoreURL = base + "/hw/more.php";
		Config.AuthorListURL = base + "/hw/list.php";
		Config.UploadURL = base + "/hw/upload.php";
		Config.WebUploadURL = base + "/hw/index.html";
		Config.SearchURL = base + "/hw/search.php";
		return base;
	}

	/** Runs the main looper until the condition holds, for at most a minute. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for the next activity that the app asks for. */
	public static Intent nextIntent() throws Exception {
		final Intent[] intent = new Intent[1];
		idleUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		assertNotNull(intent[0].getComponent());
		return intent[0];
	}

	/** Waits for the activity that the app starts next, checks its class and starts it. */
	public static <T extends Activity> T next(Class<T> expected) throws Exception {
		Intent intent = nextIntent();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
