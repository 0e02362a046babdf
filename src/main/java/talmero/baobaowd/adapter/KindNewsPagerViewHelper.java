/*
 * Builds a pager page: a feed list under a header showing a countdown or status, a weather summary
 * and a login hint. The constructor creates FeedAdapter over mList, the one list every refresh
 * method clears, fills and then notifies. initView inflates the page and builds the header, which
 * reads the user's state and the cached weather JSON. It then calls initData, which loads stored
 * feeds, sets load-more and starts a refresh only for a logged-in user whose list is empty. isinit
 * gates changeUserRefresh and refreshWeather.
 */
package talmero.baobaowd.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.BaiduWeather;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.FeedHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.WeatherHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 外圈界面
 */
public class KindNewsPagerViewHelper extends BaseKindPagerViewHelper {

	Dialog mProgressDialog;
	/**
	 * Backing list of FeedAdapter; replacing this reference would detach it from the adapter.
	 */
	List<Feed> mList = new ArrayList<Feed>();
	private FeedAdapter mFeedAdapter;
	private LinearLayout mTotallayout;
	private RelativeLayout newstop_layout;
	private RelativeLayout countdown_layout;
	private TextView status_tv; // 状态提醒
	private TextView countdownhint_tv; // 倒计时信息
	private TextView hundred_tv;
	private TextView ten_tv;
	private TextView one_tv;
	private TextView time_tv; // 时间
	private ImageView timearrow_iv;

	private RelativeLayout weather_layout;
	private ImageView weather_iv;
	private TextView tianqi_tv;
	private TextView temp_tv;
	private LinearLayout mLoginLayout;
	private Button mLoginBt;
	private TextView mLoginHintTv;

	/**
	 * The adapter is created here so it already exists when initHeader → initUser calls
	 * notifyDataSetChanged.
	 */
	public KindNewsPagerViewHelper(Context mContext, int type) {
		super(mContext, type);
		mFeedAdapter = new FeedAdapter(mList, mContext);
	}

	/**
	 * Tied only to list size: any data hides the login hint, whether or not the user is logged in.
	 */
	private void changeLoginLayout() {
		if (mList.size() > 0) { // 有数据时隐藏登录提示
			mLoginLayout.setVisibility(View.GONE);
		} else {
			mLoginLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Needs mListView set by initView. initUser and initWeather run last because they write into
	 * the views bound above.
	 */
	private void initHeader() {
		View inflate = LayoutInflater.from(mContext).inflate(
				R.layout.app_kind_news_header, null);
		newstop_layout = (RelativeLayout) inflate
				.findViewById(R.id.app_kind_news_header_newstop_layout);
		int screenWidth = ToastHelper.getScreenWidth(mContext);
		newstop_layout.getLayoutParams().width = screenWidth;
		// Same 375:1000 ratio as the board page header, e.g. 720 px wide gives 270 px high.
		newstop_layout.getLayoutParams().height = screenWidth * 375 / 1000;
		countdown_layout = (RelativeLayout) inflate
				.findViewById(R.id.app_kind_news_countdown_layout);
		status_tv = (TextView) inflate
				.findViewById(R.id.app_kind_news_status_tv);
		countdownhint_tv = (TextView) inflate
				.findViewById(R.id.app_kind_news_countdownhint_tv);
		hundred_tv = (TextView) inflate.findViewById(R.id.hundred_text);
		ten_tv = (TextView) inflate.findViewById(R.id.ten_text);
		one_tv = (TextView) inflate.findViewById(R.id.one_text);
		time_tv = (TextView) inflate.findViewById(R.id.app_kind_news_time_tv);
		timearrow_iv = (ImageView) inflate
				.findViewById(R.id.app_kind_news_time_arrow_iv);

		weather_layout = (RelativeLayout) inflate
				.findViewById(R.id.app_kind_news_weather_layout);
		weather_iv = (ImageView) inflate
				.findViewById(R.id.app_kind_news_weather_iv);
		tianqi_tv = (TextView) inflate
				.findViewById(R.id.app_kind_news_weather_tianqi_tv);
		temp_tv = (TextView) inflate
				.findViewById(R.id.app_kind_news_weather_temp_tv);

		mLoginLayout = (LinearLayout) inflate.findViewById(R.id.app_kind_news_header_login_layout);
		mLoginBt = (Button) inflate.findViewById(R.id.app_kind_news_header_login_bt);
		mLoginHintTv = (TextView) inflate.findViewById(R.id.app_kind_news_header_login_hint_tv);
		mLoginBt.setOnClickListener(new TalentsClickListener(this)); // 登录按钮点击事件

		weather_layout.setOnClickListener(new WeatherMoodClickListener(this)); // 设置天气的点击事件
		mListView.addHeaderView(inflate);
		initUser();
		initWeather();

	}

	/**
	 * 有关User改变的函数
	 */
	private void initUser() {
		// When getIsSelf is 1 only the hint text changes. Otherwise the feed list is emptied and
		// load-more is switched off.
		if (mUser.getIsSelf().byteValue() == 1) {
			mLoginHintTv.setText(mContext.getString(R.string.kind_feed_logined_hint));

		} else { // 没有登录的情况
			mLoginHintTv.setText(mContext.getString(R.string.kind_feed_no_login_hint));
			mList.clear();
			// 刷新界面
			mFeedAdapter.notifyDataSetChanged();
			// 刷新加载更多的界面
			refreshLoadMore(mList);
		}
		initUserStauts();

	}

	private void initUserStauts() {
		// Status 1 hides the countdown and shows only a status line. Any other value shows the
		// countdown digits. Only 2 and 3 also set the hint and time texts, so any other value
		// leaves those texts as they were.
		int status = UserHelper.getBBStatus(mUser.getBabyBirthday());
		if (status == 1) {
			countdown_layout.setVisibility(View.GONE);
			time_tv.setVisibility(View.GONE);
			timearrow_iv.setVisibility(View.GONE);
			status_tv.setVisibility(View.VISIBLE);
			status_tv.setText(mContext.getString(R.string.date_oldenough));
		} else {
			countdown_layout.setVisibility(View.VISIBLE);
			time_tv.setVisibility(View.VISIBLE);
			timearrow_iv.setVisibility(View.VISIBLE);
			status_tv.setVisibility(View.GONE);
			// 设置天数
			UserHelper.countdownTime(mUser.getBabyBirthday(), status,
					hundred_tv, ten_tv, one_tv);
			if (status == 2) {
				countdownhint_tv.setText(mContext
						.getString(R.string.date_getborn));
				time_tv.setText(mContext
						.getString(R.string.date_duedatetitle)
						+ ":" + mUser.getBabyBirthday());
			} else if (status == 3) {
				countdownhint_tv.setText(mContext.getString(R.string.date_bearreadytips));
				time_tv.setText(mContext
						.getString(R.string.date_babygottitle)
						+ ":" + mUser.getBabyBirthday());
			}
		}
	}

	/**
	 * Runs only when cached weather JSON exists. The first result's first weather_data entry
	 * supplies the icon, temperature and weather text.
	 */
	private void initWeather() {
		// 对天气进行初始化的操作
		if (!TextUtils.isEmpty(LightDBHelper.getWeatherJson(mContext))) { // 如果有天气数据的情况下
			BaiduWeather mWeather = GsonHelper.gsonToObj(
					LightDBHelper.getWeatherJson(mContext),
					BaiduWeather.class);
			//获取当前时间
			String card_y_M_d = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd");
			BaiduWeather.Results item = mWeather
					.getResults().get(0);
			BaiduWeather.WeatherData weatherData = item.getWeather_data()
					.get(0);
			// 天气的更新设置
			WeatherHelper.setWeatherIv(weatherData, weather_iv);
			String temp = weatherData.getTemperature();
			temp_tv.setText(temp);
			String weather = weatherData.getWeather();
			tianqi_tv.setText(weather);
		}

	}

	/**
	 * 在最新的地方进行刷新
	 *
	 * @param refresh
	 *            true为刷新 false为没有
	 */
	final void refreshFeed(List<Feed> feeds, boolean refresh) {
		// refresh true replaces the list and false appends to it. Either way the adapter is
		// notified and the login hint is re-evaluated.
		if (refresh) {
			mList.clear();
		}
		if (feeds != null && feeds.size() > 0) {
			mList.addAll(feeds);
		}
		mFeedAdapter.notifyDataSetChanged();
		changeLoginLayout();
	}

	/**
	 * Starts an automatic refresh only for a logged-in user with nothing loaded yet, so an empty
	 * list for a logged-out user stays idle.
	 */
	private void refreshList() {
		// listview第一次显示的时候进行刷新
		if (mListView != null && mList.size() == 0 && mUser.getIsSelf().byteValue() == 1) {
			mListView.refresh();
		}
	}

	/**
	 * 20 is the page size used here: a full page of 20 enables load-more, while 19, empty or null
	 * disables it.
	 */
	final void refreshLoadMore(List<Feed> feeds) {
		if (feeds != null && feeds.size() > 0
				&& feeds.size() >= 20) {
			// 可以继续加载下一页
			mListView.setCanLoadMore(true);
		} else {
			// 无法继续加载下一页
			mListView.setCanLoadMore(false);
		}
	}

	/**
	 * 用新的数据替换列表内容并刷新界面
	 *
	 * @param feeds
	 */
	private void refreshNew(List<Feed> feeds) {
		// Always clears, so null or empty input leaves an empty list and shows the login hint.
		mList.clear();
		if (feeds != null && feeds.size() > 0) {
			mList.addAll(feeds);
		}
		mFeedAdapter.notifyDataSetChanged();
		changeLoginLayout();
	}

	@Override
	public void changeUserRefresh() {
		// initUser may empty the list, so the login hint is re-evaluated after it. A logged-in
		// user with no feeds then gets a fresh pull.
		if (isinit) {
			initUser();
			changeLoginLayout();
			if (mUser.getIsSelf().byteValue() == 1 && mList.size() == 0) { // 如果登录并且没有数据的时候就刷新
				mListView.refresh();
			}
		}
	}

	// 直接删除多余的Feed
	public void deleteExcessFeed() {
		// Keeps indices 0..19 and passes the feedId at index 20 to FeedHelper. For example, with
		// 25 feeds the 21st feed's id is passed; with 20 or fewer nothing is done.
		if (mList.size() > 20) {
			long feedIdEnd= mList.get(20).getFeedId();
			FeedHelper.deleteExcessFeed(BaoBaoWDApplication.context, feedIdEnd);
		}
	}

	/**
	 * Despite the name, returns the feedId of the last list entry, or 0L when the list is empty.
	 * An exception while reading it is printed and 0L is returned.
	 */
	public Long getMaxSeqId() {
		Long seqIdStart = 0l;
		if (mList.size() > 0) {
			try {
				seqIdStart = mList.get(mList.size()-1).getFeedId();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return seqIdStart;
	}

	@Override
	public void initData() {
		// Stored feeds decide load-more, then refreshList may start a network-style pull if still
		// empty.
		loadDatebase();
		refreshLoadMore(mList);
		// 第一次
		refreshList();
	}

	@Override
	public View initView() {
		View iView = LayoutInflater.from(mContext).inflate(
				R.layout.app_kind_box_pager_item, null);
		mTotallayout = (LinearLayout) iView
				.findViewById(R.id.app_kind_box_pager_item_totallayout);
		mTotallayout
				.setBackgroundColor(mContext.getResources().getColor(R.color.bg8));
		mListView = (CustomListView) iView
				.findViewById(R.id.app_kind_box_listview); // 可下拉刷新的listView
		// Disabled until initData decides from the loaded count.
		mListView.setCanLoadMore(false);
		mListView.setCacheColorHint(0);
		// 顶部的标题
		initHeader();
		mListView.setHeadViewBg(mContext.getResources().getColor(R.color.bg2));
		mListView.setAdapter(mFeedAdapter);
		mListView.setDivider(null);
		mListView.setDividerHeight(ConversionHelper.dipToPx(0, mContext));
		mListView.setOnItemClickListener(new NewsItemClickListener(this));
		mListView.setOnRefreshListener(new NewsRefreshListener(this));
		mListView.setOnLoadListener(new NewsLoadMoreListener(this));
		// initData runs before isinit is set, so changeUserRefresh and refreshWeather calls made
		// before this point are ignored.
		initData();

		isinit = true;
		return iView;
	}

	// 加载数据库
	public void loadDatebase() {
		// Timing output around the database load; both lines print the same "begin" label.
		System.out.println("kindnewspagerviewhelper  begin=="+System.currentTimeMillis());
		refreshNew(FeedHelper.getFeeds(mContext));
		System.out.println("kindnewspagerviewhelper  begin=="+System.currentTimeMillis());
	}


	/**
	 * Skips when the view has been destroyed or not built.
	 */
	public void refreshWeather() {
		if (isinit) {
			// 设置首页的天气
			initWeather();
		}
	}

}
