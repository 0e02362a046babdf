/*
 * Shows today's weather with PM value, city and a care hint, plus three following days, all taken
 * from a BaiduWeather object. findView looks up every view, fills in the current date, starts a
 * WeatherFetchThread when a network is available (otherwise it shows a toast), and then renders
 * the cached weather JSON if that cache is dated today. refreshWeather is the single method that
 * writes the weather views, so cached data and any other caller go through the same mapping.
 * onCreate only installs the layout through the template; the view setup lives in the findView
 * override.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.data.BaiduWeather.Results;
import talmero.baobaowd.data.BaiduWeather.WeatherData;
import talmero.baobaowd.data.BaiduWeather.WeatherHint;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.WeatherHelper;

import java.util.Date;
import java.util.List;

/**
 * 天气
 * 
 */
public class WeatherActivity extends BaseActivity {

	Dialog mProgressDialog;
	User mUser;

	private TextView mDayTv, mMonthTv, mWeekTv, mWeatherTv, mTempTv, mPmTv, mAddressTv;
	private TextView mCareHintTv, mCareHintTv2;

	private ImageView mWeatherIv;

	private ImageView mFutureWeatherIv1, mFutureWeatherIv2, mFutureWeatherIv3;
	private TextView mFutureWeatherTv1, mFutureWeatherTv2, mFutureWeatherTv3, mFutureTempTv1, mFutureTempTv2, mFutureTempTv3,
			mFutureTimeTv1, mFutureTimeTv2, mFutureTimeTv3;
	private TextView mBackTv;

	/**
	 * Reads the first result, treating element 0 of its weather list as today and elements 1 to 3
	 * as the next three days. Views are set in order, so a short list fails part-way and keeps
	 * earlier writes. For example, with two entries, today and day 1 are filled, dataList.get(2)
	 * throws, and day 3 and the hint stay untouched. The exception is caught and printed, and the
	 * method returns normally.
	 */
	public void refreshWeather(BaiduWeather baiduWeather) {
		try {
			BaiduWeather.Results results = baiduWeather.getResults().get(0);
			List<BaiduWeather.WeatherData> dataList = results.getWeather_data();
			BaiduWeather.WeatherData today = dataList.get(0);
			WeatherHelper.setWeatherIv(today, mWeatherIv);

			// The PM text is the localized label string followed directly by the raw PM2.5 value,
			// with no separator added.
			mPmTv.setText(getString(R.string.str_weather_pm) + results.getPm25());
			mWeatherTv.setText(today.getWeather());
			mTempTv.setText(today.getTemperature());
			mAddressTv.setText(results.getCurrentCity());

			BaiduWeather.WeatherData futureDay1 = dataList.get(1);
			WeatherHelper.setWeatherIv(futureDay1, mFutureWeatherIv1);
			mFutureWeatherTv1.setText(futureDay1.getWeather());
			mFutureTempTv1.setText(futureDay1.getTemperature());
			mFutureTimeTv1.setText(futureDay1.getDate());

			BaiduWeather.WeatherData futureDay2 = dataList.get(2);
			WeatherHelper.setWeatherIv(futureDay2, mFutureWeatherIv2);
			mFutureWeatherTv2.setText(futureDay2.getWeather());
			mFutureTempTv2.setText(futureDay2.getTemperature());
			mFutureTimeTv2.setText(futureDay2.getDate());

			BaiduWeather.WeatherData futureDay3 = dataList.get(3);
			WeatherHelper.setWeatherIv(futureDay3, mFutureWeatherIv3);
			mFutureWeatherTv3.setText(futureDay3.getWeather());
			mFutureTempTv3.setText(futureDay3.getTemperature());
			mFutureTimeTv3.setText(futureDay3.getDate());

			// Only the first index entry is shown: its title and level joined by a colon on one
			// line, and its description on the second line.
			BaiduWeather.WeatherHint todayHint = results.getIndex().get(0);
			mCareHintTv.setText(todayHint.getTipt() + ":" + todayHint.getZs());
			mCareHintTv2.setText(todayHint.getDes());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void findView() {
		// The base findView runs before the lookups below.
		super.findView();

		mBackTv = (TextView) findViewById(R.id.activity_weather_top_back_tv);
		mDayTv = (TextView) findViewById(R.id.topic_item_date_day);
		mMonthTv = (TextView) findViewById(R.id.topic_item_date_month);
		mWeekTv = (TextView) findViewById(R.id.activity_weather_top_week_tv);
		mWeatherTv = (TextView) findViewById(R.id.activity_weather_top_weather_tv);
		mTempTv = (TextView) findViewById(R.id.activity_weather_top_temp_tv);
		mPmTv = (TextView) findViewById(R.id.activity_weather_top_pm_tv);
		mAddressTv = (TextView) findViewById(R.id.activity_weather_top_address_tv);
		mCareHintTv = (TextView) findViewById(R.id.activity_weather_top_care_hint);
		mCareHintTv2 = (TextView) findViewById(R.id.activity_weather_top_care_hint_2);
		mWeatherIv = (ImageView) findViewById(R.id.activity_weather_top_weather_iv);

		mFutureWeatherIv1 = (ImageView) findViewById(R.id.activity_weather_bottom_weather_iv_1);
		mFutureWeatherTv1 = (TextView) findViewById(R.id.activity_weather_bottom_weather_tv_1);
		mFutureTempTv1 = (TextView) findViewById(R.id.activity_weather_bottom_temp_tv_1);
		mFutureTimeTv1 = (TextView) findViewById(R.id.activity_weather_bottom_time_tv_1);

		mFutureWeatherIv2 = (ImageView) findViewById(R.id.activity_weather_bottom_weather_iv_2);
		mFutureWeatherTv2 = (TextView) findViewById(R.id.activity_weather_bottom_weather_tv_2);
		mFutureTempTv2 = (TextView) findViewById(R.id.activity_weather_bottom_temp_tv_2);
		mFutureTimeTv2 = (TextView) findViewById(R.id.activity_weather_bottom_time_tv_2);

		mFutureWeatherIv3 = (ImageView) findViewById(R.id.activity_weather_bottom_weather_iv_3);
		mFutureWeatherTv3 = (TextView) findViewById(R.id.activity_weather_bottom_weather_tv_3);
		mFutureTempTv3 = (TextView) findViewById(R.id.activity_weather_bottom_temp_tv_3);
		mFutureTimeTv3 = (TextView) findViewById(R.id.activity_weather_bottom_time_tv_3);

		// The date views are filled from the device clock, independently of whether any weather
		// data exists.
		DateHelper.setDateTv(new Date(), mMonthTv, mDayTv, mWeekTv);

		mBackTv.setOnClickListener(new WeatherBackClickListener(this));

		mUser = UserHelper.getUser();
		// A status above 0 counts as connected and starts the background fetch; otherwise only a
		// toast is shown, and the cached data below can still fill the screen.
		if (NetworkStatus.getNetWorkStatus(WeatherActivity.this) > 0) {
			new WeatherFetchThread(this).start();
		} else {
			Toast.makeText(WeatherActivity.this, getString(R.string.str_network_none), Toast.LENGTH_SHORT).show();
		}
		// The cache is used only when its stored date string equals today's date formatted as
		// "yyyy-MM-dd"; an older cache is ignored and leaves the views at their layout defaults.
		if (!TextUtils.isEmpty(LightDBHelper.getWeatherJson(WeatherActivity.this))) {
			BaiduWeather baiduWeather = GsonHelper.gsonToObj(LightDBHelper.getWeatherJson(WeatherActivity.this),
					BaiduWeather.class);
			String today = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
			if (baiduWeather.getDate().equals(today)) {
				refreshWeather(baiduWeather);
			}
		}
	}

	@Override
	public void initListener() {
		// Adds nothing to the base listener setup; the back listener is attached in findView
		// instead.
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The template inflates activity_weather into this activity, and every view id used in
		// findView must come from that layout.
		getTemplate().doInActivity(this, R.layout.activity_weather);
	}

}
