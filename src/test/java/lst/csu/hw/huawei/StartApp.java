package lst.csu.hw.huawei;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lst.csu.hw.HwServerStandIn;

/**
 * Starts the app in Robolectric, its host here: mvn test -Dtest=StartApp. Against the stand-in
 * server it creates WelCome, starts each activity that the app asks for and prints what each
 * screen shows, until the module menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		HwServerStandIn.start();
		Activity screen = Robolectric.buildActivity(WelCome.class).setup().get();
		while (!(screen instanceof ChooseModule)) {
			Intent next = HwServerStandIn.nextIntent();
			print(screen);
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		print(screen);
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
