/*
 * Holds the parsed weather reply: a status and date at the top, then a results list whose entries
 * each carry a city, its pm25 reading, a list of life-index hints and a list of per-day forecasts.
 * No class here has a setter or a constructor with arguments, so every value is filled from
 * outside and only read through the getters.
 */
package talmero.baobaowd.data;

import java.util.List;

/**
 * 百度天气接口返回的 JSON（status、date、results[0] 为当前城市）。
 */
public class BaiduWeather {

	private String status;
	private String date;
	/**
	 * Null when the reply has no results key; nothing here checks for an empty list before index 0
	 * is read.
	 */
	private List<Results> results;

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public List<Results> getResults() {
		return results;
	}

	/** 一个城市的天气 */
	public static class Results {
		private String currentCity;
		private String pm25;
		/** 生活指数 */
		private List<WeatherHint> index;
		/** 今天及以后几天 */
		private List<WeatherData> weather_data;

		public String getCurrentCity() {
			return currentCity;
		}

		public String getPm25() {
			return pm25;
		}

		public List<WeatherHint> getIndex() {
			return index;
		}

		public List<WeatherData> getWeather_data() {
			return weather_data;
		}
	}

	/** 一天的天气 */
	public static class WeatherData {
		private String date;
		private String dayPictureUrl;
		private String weather;
		/**
		 * Weather and temperature stay as display strings; no numeric parsing is done here.
		 */
		private String temperature;

		public String getDate() {
			return date;
		}

		public String getDayPictureUrl() {
			return dayPictureUrl;
		}

		public String getWeather() {
			return weather;
		}

		public String getTemperature() {
			return temperature;
		}
	}

	/** 生活指数（穿衣等） */
	public static class WeatherHint {
		private String tipt;
		private String zs;
		private String des;

		public String getTipt() {
			return tipt;
		}

		public String getZs() {
			return zs;
		}

		public String getDes() {
			return des;
		}
	}
}
