/*
 * Makes the first of the four mood images the only selected one when clicked, clearing the other
 * three so the choice stays single.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MoodOneClickListener implements View.OnClickListener {
	final WeatherMoodActivity activity;

	MoodOneClickListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mMoodeIv1.setSelected(true);
		activity.mMoodeIv2.setSelected(false);
		activity.mMoodeIv3.setSelected(false);
		activity.mMoodeIv4.setSelected(false);
	}
}
