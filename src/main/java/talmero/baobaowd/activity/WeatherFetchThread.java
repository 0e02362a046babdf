/*
 * Fetches weather JSON for the user's city on a worker thread. The constructor shows a loading
 * dialog on the calling thread. run() maps the user's city through UserHelper.getCityStr, calls
 * GetWeather, keeps the raw JSON and posts WeatherResultRunnable through a Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.serverinterface.GetWeather;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

final class WeatherFetchThread extends Thread {
	final WeatherActivity activity;

	public WeatherFetchThread(WeatherActivity activity) {
		this.activity = activity;
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity,
				activity.getString(R.string.tips_loading));
	}

	String weatherJson;

	private Handler handler = new Handler();

	@Override
	public final void run() {
		String city = UserHelper.getCityStr(activity.mUser.getCity());
		GetWeather weather = new GetWeather(city);
		weatherJson = weather.getWeatherConnect();
		handler.post(new WeatherResultRunnable(this));
	}
}
