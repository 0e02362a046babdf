/*
 * Applies fetched weather JSON to WeatherActivity on the Handler's thread. It closes the dialog,
 * parses the JSON, and only when the status is "success" refreshes the screen, broadcasts a
 * weather refresh and saves the raw JSON.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class WeatherResultRunnable implements Runnable {
	final WeatherFetchThread task;

	WeatherResultRunnable(WeatherFetchThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// The dialog is cancelled before parsing, so it closes even when the data is null or
		// malformed.
		task.activity.mProgressDialog.cancel();
		// Any exception from parsing or refreshing is swallowed, which leaves the remaining steps
		// undone.
		try {
			if (task.weatherJson != null) {
				BaiduWeather bw = GsonHelper.gsonToObj(task.weatherJson,
						BaiduWeather.class);
				if (bw != null && bw.getStatus().equals("success")) {
					task.activity.refreshWeather(bw);
					BroadCastHelper
							.sendRefreshWeatherBroadcast(task.activity);
					LightDBHelper.setWeatherJson(task.activity,
							task.weatherJson);
				}
			}
		} catch (final Exception ignored) {
		
		}
	}
}
