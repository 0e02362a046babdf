/*
 * Closes the weather-and-mood screen when its back control is clicked, returning to the previous
 * activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class WeatherMoodBackClickListener implements View.OnClickListener {
	final WeatherMoodActivity activity;

	WeatherMoodBackClickListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
