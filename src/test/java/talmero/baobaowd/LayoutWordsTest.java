/*
 * Inflates every layout listed in R.layout and walks each view tree, collecting the views a user
 * could tap or type into that would show no text, hint, picture, background or children. The
 * single assertion lists every such layout/view pair at once, so one run reports all of them.
 */
package talmero.baobaowd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout of the app, inflated: no Button, field, image button or clickable view shows nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutWordsTest {

	@Test
	public void everyControlShowsAWordOrAPicture() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> blank = new ArrayList<>();
		for (Field f : R.layout.class.getFields()) {
			FrameLayout parent = new FrameLayout(activity);
			// attachToRoot is false: the parent only supplies layout params, so each root keeps
			// its own attributes without being added to the frame.
			View root = LayoutInflater.from(activity).inflate(f.getInt(null), parent, false);
			collectBlank(f.getName(), root, blank);
		}
		assertTrue("controls that show nothing: " + blank, blank.isEmpty());
	}

	private static void collectBlank(String layout, View v, List<String> blank) {
		boolean shows;
		if (v instanceof EditText) {
			shows = !TextUtils.isEmpty(((EditText) v).getHint()) || !TextUtils.isEmpty(((EditText) v).getText());
		} else if (v instanceof Button && !(v instanceof CompoundButton) || v.isClickable() && v instanceof TextView) {
			shows = !TextUtils.isEmpty(((TextView) v).getText());
		} else if (v instanceof ImageView && (v.isClickable() || v instanceof android.widget.ImageButton)) {
			// ImageButton is checked even when not clickable; it passes only with a drawable set.
			shows = ((ImageView) v).getDrawable() != null;
		} else {
			// Any other view passes unless it is clickable with no background, no children and no
			// adapter, such as an empty clickable View.
			shows = !v.isClickable() || v instanceof AdapterView || v.getBackground() != null
					|| v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0;
		}
		if (!shows) {
			// A view with an id is reported by its entry name; otherwise getId() is -1 and the
			// class's simple name is used, giving for example layout/ImageView.
			blank.add(layout + "/" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName()));
		}
		// Children are checked even when the parent itself was reported.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collectBlank(layout, ((ViewGroup) v).getChildAt(i), blank);
			}
		}
	}
}
