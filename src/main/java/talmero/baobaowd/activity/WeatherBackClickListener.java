/*
 * Closes the weather screen when its back control is clicked, returning to the previous activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class WeatherBackClickListener implements View.OnClickListener {
	final WeatherActivity activity;

	WeatherBackClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
