/*
 * Maps weather and mood data to icons on an ImageView. Weather JSON is parsed with Gson, and today
 * is taken as the first day of the first result. The file name of that day's picture URL, without
 * its extension, selects the drawable. getWeather starts a background fetch thread only when the
 * network status is positive and the user is marked as self.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.data.BaiduWeather.WeatherData;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.data.Mood;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;

import java.util.Date;

public class WeatherHelper {
	public static void getWeather(Context context, final User user) {
		if (NetworkStatus.getNetWorkStatus(context) > 0
				&& user.getIsSelf() == 1) {
			WeatherFetchThread thread = new WeatherFetchThread(user, context);
			thread.start();
		}
	}

	public static String getWeatherCode(WeatherData weatherData) {
		String url = weatherData.getDayPictureUrl();
		// Cuts the text between the last slash and the last dot; for example, a URL ending in
		// /qing.png yields qing.
		String code = url.substring(url.lastIndexOf("/") + 1,
				url.lastIndexOf("."));
		return code;
	}

	/**
	 * Any id that matches none of the four constants falls back to the smile icon.
	 */
	public static void setMoodIvById(Byte picId, ImageView imImageView) {
		if (picId == Feelings.MOODID_SMILE) {
			imImageView.setImageResource(R.drawable.bbwd_mood_mini_smile);
		} else if (picId == Feelings.MOODID_LAUGH) {
			imImageView.setImageResource(R.drawable.bbwd_mood_mini_laugh);
		} else if (picId == Feelings.MOODID_SAD) {
			imImageView.setImageResource(R.drawable.bbwd_mood_mini_sad);
		} else if (picId == Feelings.MOODID_WORRIED) {
			imImageView.setImageResource(R.drawable.bbwd_mood_mini_worried);
		} else {
			imImageView.setImageResource(R.drawable.bbwd_mood_mini_smile);
		}
	}

	public static void setTodaytWeatherIv(String weatherStr,
			ImageView imImageView) {
		if (!TextUtils.isEmpty(weatherStr)) {
			BaiduWeather weatherBean = GsonHelper.gsonToObj(weatherStr,
					BaiduWeather.class);
			Date myDate = new Date();
			String dateStr = DateHelper.getTextByDate(myDate, "yyyy-MM-dd");
			// Takes the first day of the first result without checking it; dateStr plays no part
			// in the choice.
			WeatherData todayData = weatherBean.getResults().get(0)
					.getWeather_data().get(0);

			setWeatherIv(todayData, imImageView);
		}
	}

	public static void setTodayMoodIv(String moodStr, ImageView imImageView) {
		if (!TextUtils.isEmpty(moodStr)) {
			Mood mood = GsonHelper.gsonToObj(moodStr, Mood.class);
			Date myDate = new Date();
			String dateStr = DateHelper.getTextByDate(myDate, "yyyy-MM-dd");
			// The mood is shown only when its time equals today's date in yyyy-MM-dd form;
			// otherwise the view is left unchanged.
			if (dateStr.equals(mood.getTime())) {
				setMoodIvById(mood.getPicId(), imImageView);
			}
		}
	}
	
	/**
	 * Several codes share an icon: yin and duoyun both show cloud, the six rain codes show rain,
	 * and the four snow codes show snow. Any other code shows sun.
	 */
	public static void setWeatherIv(ImageView setImageView, String code) {
		if (code.equals("qing")) {
			setImageView.setImageResource(R.drawable.bbwd_weather_sun);
		} else if (code.equals("yin")) {
			setImageView.setImageResource(R.drawable.bbwd_weather_cloud);
		} else if (code.equals("duoyun")) {
			setImageView.setImageResource(R.drawable.bbwd_weather_cloud);
		} else if (code.equals("xiaoyu") || code.equals("zhongyu")
				|| code.equals("dayu") || code.equals("baoyu")
				|| code.equals("zhenyu") || code.equals("leizhenyu")) {
			setImageView.setImageResource(R.drawable.bbwd_weather_rain);
		} else if (code.equals("xiaoxue") || code.equals("daxue")
				|| code.equals("zhongxue") || code.equals("baoxue")) {
			setImageView.setImageResource(R.drawable.bbwd_weather_snow);
		} else {
			setImageView.setImageResource(R.drawable.bbwd_weather_sun);
		}

	}
	
	public static void setWeatherIv(WeatherData weather,
			ImageView imImageView) {
		setWeatherIv(imImageView, getWeatherCode(weather));
	}
}
