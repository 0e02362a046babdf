/*
 * Opens WeatherActivity only when the user has a city set. TextUtils.isEmpty treats both null and
 * "" as missing, and in that case an error toast is shown instead.
 */
package talmero.baobaowd.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;

final class WeatherMoodOpenWeatherListener implements View.OnClickListener {
	final WeatherMoodActivity activity;

	WeatherMoodOpenWeatherListener(WeatherMoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!TextUtils.isEmpty(activity.mUser.getCity())) {
			activity.startActivity(WeatherActivity.class);
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.txt_user_city_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
