/*
 * Lets the user record a mood against today's weather: a list header holds the date, the cached
 * weather, four mood icons, a text field and a save button, and below it is a list of Feelings
 * entries. findView builds the header, attaches it to the list, starts a FeelingListFetchThread
 * when a network is available, renders the cached weather and today's cached mood, and registers a
 * receiver last. Mood choice is kept as the selected state of the four icons, which
 * getSelectedMoodCode and getSelectedMoodPicId read back in the same fixed order. The receiver
 * reloads weather on refreshType 26 and the mood on 27, both from cached JSON through
 * LightDBHelper. mWeather and mWeatherCode keep their initial values until cached weather
 * overwrites them.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.FeelingsAdapter;
import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.data.BaiduWeather.Results;
import talmero.baobaowd.data.BaiduWeather.WeatherData;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.data.Mood;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.WeatherHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 天气心情
 * 
 */
public class WeatherMoodActivity extends BaseActivity {

    // 刷新广播接收器
    private RefreshReceiver mRefreshReceiver;

    // 记录当前的天气状况
    String mWeather = "晴", mWeatherCode = "qing";

    Dialog mProgressDialog;
    User mUser;
    /**
     * Backing list shared with mFeelingsAdapter; getMinSeqId reads its last element.
     */
    List<Feelings> mFeelingList;
    FeelingsAdapter mFeelingsAdapter;

    private CustomListView mListView;

    private TextView mBackTv;
    EditText mEditText;
    Button mSaveBt;

    private ImageView mWeatherIv;
    /**
     * The four mood icons act as one choice: refreshMood marks exactly one as selected, and the
     * getters take the first selected one in order 1 to 4.
     */
    ImageView mMoodeIv1, mMoodeIv2, mMoodeIv3, mMoodeIv4;

    private TextView mDayTv, mMonthTv, mWeekTv, mWeatherTv, mAddressTv;
    private RelativeLayout mWeaterLayout;

    /**
     * 判断是否需要加载更多功能
     * 
     * @param list
     */
    final void refreshLoadMore(List<Feelings> list) {
        // Load-more is allowed only for 20 or more entries; fewer entries, an empty list or null
        // turn it off.
        if ((list != null) && (list.size() > 0) && (list.size() >= 20)) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }
    
    public Long getMinSeqId() {
        // The last entry's seq id, or 0 for an empty list; it is the same 0 passed to the first
        // fetch in findView.
        return (mFeelingList.size() > 0 ? mFeelingList.get(mFeelingList.size() - 1).getSeqId() : Long.valueOf(0L));
    }
    
    /**
     * Checks the icons in order, so if more than one were selected the lowest-numbered icon wins;
     * with none selected the result is the empty string.
     */
    public String getSelectedMoodCode() {
        String ret = "";
        if (mMoodeIv1.isSelected()) {
            ret = "smile";
        } else if (mMoodeIv2.isSelected()) {
            ret = "laugh";
        } else if (mMoodeIv3.isSelected()) {
            ret = "sad";
        } else if (mMoodeIv4.isSelected()) {
            ret = "worried";
        }
        return ret;
    }

    public Byte getSelectedMoodPicId() {
        // Falls back to 0 when no icon is selected, a value no Feelings constant is shown to
        // share.
        Byte ret = 0;
        if (mMoodeIv1.isSelected()) {
            ret = Feelings.MOODID_SMILE;
        } else if (mMoodeIv2.isSelected()) {
            ret = Feelings.MOODID_LAUGH;
        } else if (mMoodeIv3.isSelected()) {
            ret = Feelings.MOODID_SAD;
        } else if (mMoodeIv4.isSelected()) {
            ret = Feelings.MOODID_WORRIED;
        }
        return ret;
    }

    /**
     * 刷新接收器
     */
    private void setReceiver() {
        try {
            // The null guard prevents double registration, and the permission argument limits
            // which senders can deliver "refresh" broadcasts here.
            if (null == mRefreshReceiver) {
                mRefreshReceiver = new RefreshReceiver(this);
                IntentFilter filter = new IntentFilter("refresh");
                registerReceiver(mRefreshReceiver, filter, Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }

    @Override
    public void findView() {
        super.findView();

        mListView = (CustomListView) findViewById(R.id.activity_favs_listview);
        mListView.setCacheColorHint(0);
        // The header is inflated without a parent, so its child views must be looked up on
        // headerView itself, because the activity's findViewById cannot reach them until the
        // header is attached.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_weater_mood, null);

        mBackTv = (TextView) headerView.findViewById(R.id.activity_weather_top_back_tv);
        mEditText = (EditText) headerView.findViewById(R.id.activity_weather_mood_edit_tv);
        mSaveBt = (Button) headerView.findViewById(R.id.activity_top_right_bt);
        mWeatherIv = (ImageView) headerView.findViewById(R.id.activity_weather_top_weather_iv);
        mWeatherTv = (TextView) headerView.findViewById(R.id.activity_weather_top_weather_tv);
        mAddressTv = (TextView) headerView.findViewById(R.id.activity_weather_top_address_tv);

        mMoodeIv1 = (ImageView) headerView.findViewById(R.id.activity_weather_mood_1_iv);
        mMoodeIv2 = (ImageView) headerView.findViewById(R.id.activity_weather_mood_2_iv);
        mMoodeIv3 = (ImageView) headerView.findViewById(R.id.activity_weather_mood_3_iv);
        mMoodeIv4 = (ImageView) headerView.findViewById(R.id.activity_weather_mood_4_iv);

        mWeaterLayout = (RelativeLayout) headerView.findViewById(R.id.activity_weather_top_weather_layout);

        mDayTv = (TextView) headerView.findViewById(R.id.topic_item_date_day);
        mMonthTv = (TextView) headerView.findViewById(R.id.topic_item_date_month);
        mWeekTv = (TextView) headerView.findViewById(R.id.activity_weather_top_week_tv);

        // Today's date comes from the device clock and does not depend on the weather cache.
        DateHelper.setDateTv(new Date(), mMonthTv, mDayTv, mWeekTv);

        mWeaterLayout.setOnClickListener(new WeatherMoodOpenWeatherListener(this));

        mMoodeIv1.setOnClickListener(new MoodOneClickListener(this));
        mMoodeIv2.setOnClickListener(new MoodTwoClickListener(this));
        mMoodeIv3.setOnClickListener(new MoodThreeClickListener(this));
        mMoodeIv4.setOnClickListener(new MoodFourClickListener(this));

        mBackTv.setOnClickListener(new WeatherMoodBackClickListener(this));
        mSaveBt.setOnClickListener(new FeelingSaveClickListener(this));

        mUser = UserHelper.getUser();

		// Pull-to-refresh is turned off for good, while load-more starts disabled and is switched
		// by refreshLoadMore.
		mListView.setOnLoadListener(new FeelingLoadMoreListener(this));
		mListView.setCanRefresh(false);
		mListView.setCanLoadMore(false);

        mFeelingList = new ArrayList<Feelings>();
        mFeelingsAdapter = new FeelingsAdapter(mFeelingList, this);

        // The header is added before setAdapter, since older Android releases reject addHeaderView
        // on a list view that already has an adapter.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mFeelingsAdapter);
        // Removing both the divider and its height lets the feeling rows sit directly under one
        // another.
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        if (NetworkStatus.getNetWorkStatus(WeatherMoodActivity.this) > 0) {
			// Starts the initial fetch with a seq id of 0; without a network only a toast is shown
			// and the list stays empty.
			new FeelingListFetchThread(this, 0L).start();
        } else {
            Toast.makeText(WeatherMoodActivity.this, getString(R.string.str_network_none), Toast.LENGTH_SHORT).show();
        }
        // 刷新天气信息
        refreshWeather();
        // The weather and mood are drawn from cache right away, and the receiver is registered
        // only after every header view is assigned, so a broadcast cannot reach refreshWeather or
        // refreshMood before their views exist.
        refreshMood();
        setReceiver();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_mood);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the field is nulled so a
        // repeated destroy skips it.
        if (null != mRefreshReceiver) {
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onDestroy();
    }

    public void refreshMood() {
        // Restores the selection only when the cached mood's time string ends with today's
        // "yyyy-MM-dd" text. A mood from another day, or a picId that matches none of the four
        // constants, leaves the icons as they were.
        if (!TextUtils.isEmpty(LightDBHelper.getTodayMood(WeatherMoodActivity.this))) {
            Mood mood = GsonHelper.gsonToObj(LightDBHelper.getTodayMood(WeatherMoodActivity.this), Mood.class);
            String today = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
            if (mood.getTime().endsWith(today)) {
                if (mood.getPicId().equals(Feelings.MOODID_SMILE)) {
                    mMoodeIv1.setSelected(true);
                    mMoodeIv2.setSelected(false);
                    mMoodeIv3.setSelected(false);
                    mMoodeIv4.setSelected(false);
                } else if (mood.getPicId().equals(Feelings.MOODID_LAUGH)) {
                    mMoodeIv1.setSelected(false);
                    mMoodeIv2.setSelected(true);
                    mMoodeIv3.setSelected(false);
                    mMoodeIv4.setSelected(false);
                } else if (mood.getPicId().equals(Feelings.MOODID_SAD)) {
                    mMoodeIv1.setSelected(false);
                    mMoodeIv2.setSelected(false);
                    mMoodeIv3.setSelected(true);
                    mMoodeIv4.setSelected(false);
                } else if (mood.getPicId().equals(Feelings.MOODID_WORRIED)) {
                    mMoodeIv1.setSelected(false);
                    mMoodeIv2.setSelected(false);
                    mMoodeIv3.setSelected(false);
                    mMoodeIv4.setSelected(true);
                }
            }

        }
    }

    /**
     * Renders whatever weather is cached without checking its date, using element 0 of the first
     * result. An empty cache changes nothing, so the default weather fields stay as they are.
     */
    public void refreshWeather() {
        if (!TextUtils.isEmpty(LightDBHelper.getWeatherJson(WeatherMoodActivity.this))) {
            BaiduWeather baiduWeather = GsonHelper.gsonToObj(LightDBHelper.getWeatherJson(WeatherMoodActivity.this), BaiduWeather.class);
            DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
            BaiduWeather.Results results = baiduWeather.getResults().get(0);
            List<BaiduWeather.WeatherData> dataList = results.getWeather_data();
            BaiduWeather.WeatherData todayData = dataList.get(0);
            WeatherHelper.setWeatherIv(todayData, mWeatherIv);
            // mWeather and mWeatherCode take today's values from the cache, replacing their
            // defaults for later reads.
            mWeather = todayData.getWeather();
            mWeatherCode = WeatherHelper.getWeatherCode(todayData);
            // The weather text and temperature share one view, separated by two spaces.
            mWeatherTv.setText(todayData.getWeather() + "  " + todayData.getTemperature());
            mAddressTv.setText(results.getCurrentCity());
        }
    }

    public static class RefreshReceiver extends BroadcastReceiver {
        final WeatherMoodActivity activity;
    	public RefreshReceiver(WeatherMoodActivity activity) {
            super();
    		this.activity = activity;
        }
    	@Override
    	public void onReceive(Context context, Intent intent) {
    		// A missing extra reads as 0 and is ignored, like any type other than 26 or 27.
    		byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
    		// 刷新天气信息
    		if (refreshType == 26) {
    			activity.refreshWeather();
    		} else if (refreshType == 27) { // 刷新今天的心情
    			activity.refreshMood();
    		}
    	}
    }
}
