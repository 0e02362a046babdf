/*
 * Makes the fourth of the four mood images the only selected one when clicked. Each of the four
 * mood listeners does the same for its own image.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MoodFourClickListener implements android.view.View.OnClickListener {
	final WeatherMoodActivity activity;

	MoodFourClickListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mMoodeIv1.setSelected(false);
		activity.mMoodeIv2.setSelected(false);
		activity.mMoodeIv3.setSelected(false);
		activity.mMoodeIv4.setSelected(true);

	}
}
