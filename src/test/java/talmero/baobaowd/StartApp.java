/*
 * Drives the app from its launch intent through three clicks: go in directly, pick the prepare
 * stage, and confirm. Each next activity is built from the intent its predecessor started;
 * background work is settled, and the visible text of each screen is printed. Each step relies on
 * the screen before it having started exactly one activity.
 */
package talmero.baobaowd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start command of the README (mvn -q test -Dtest=StartApp). Starts the server
 * stand-in (AppTestBase), starts the app from its launcher as the host does, goes in as a guest
 * through the stage choice, and prints what each screen shows.
 */
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		System.out.println("server stand-in: " + server.getPrefix());
		// The launch intent names the launcher activity declared in the manifest.
		Activity welcome = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		welcome.findViewById(R.id.welcome_goindirectly).performClick();
		// getNextStartedActivity returns the intent the welcome screen started; if it started
		// none, show fails on the null intent.
		Activity stage = show(shadowOf(welcome).getNextStartedActivity());
		stage.findViewById(R.id.bt_prepare).performClick();
		Activity prepare = show(shadowOf(stage).getNextStartedActivity());
		prepare.findViewById(R.id.top_ok_bt).performClick();
		show(shadowOf(prepare).getNextStartedActivity());
	}

	/** Starts the screen the intent names and prints its visible texts. */
	private static Activity show(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Waits for the screen's background requests so that their results are on screen before
		// printing.
		settle();
		StringBuilder texts = new StringBuilder();
		// android.R.id.content is the frame that holds the activity's own layout, which leaves the
		// window decor out.
		collect(activity.findViewById(android.R.id.content), texts);
		System.out.println("== " + screen.getSimpleName() + ":" + texts);
		return activity;
	}

	private static void collect(View view, StringBuilder texts) {
		// INVISIBLE and GONE views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
