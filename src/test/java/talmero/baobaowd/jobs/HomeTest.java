/*
 * Drives the home screens under Robolectric against the test `server`, whose store each test seeds
 * and reads back: weather, the mood diary, the boards page, the news page and the city taken from
 * the location. Each test signs in first, then builds activities with Robolectric and calls
 * settle() after every action before it asserts on views or on the store. Signing in again with
 * another account switches the current user. Later activities then load that user's data.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;


import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.activity.WeatherActivity;
import talmero.baobaowd.activity.WeatherMoodActivity;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.data.Feed;
import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * Home tab, weather, mood diary and location.
 */
public class HomeTest extends AppTestBase {

	/** A signed-in user in 上海, as LoginRegisterActivity saves a login. */
	private static User signIn() {
		// A fresh account per call, so each test starts with its own uid and no shared rows.
		Account account = server.store.newAccount();
		// Suffixing the uid keeps nicknames distinct when one test creates several accounts.
		account.nickname = "妈妈" + account.uid;
		// Province, city and district joined by hyphens. This is the form the weather screen reads
		// and the location test later asserts.
		account.city = "上海市-上海市-浦东新区";
		return signIn(account);
	}

	/**
	 * Reads a TextView of a whole activity; the overload below does the same inside a row or page
	 * view.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Today, three days and the hint of the user's city; offline the cache of today. */
	@Test
	public void weatherShowsTodayThreeDaysAndHint() throws Exception {
		// The weather is fetched for the signed-in user's city, so the sign-in must come before
		// the activity is built.
		signIn();
		WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		settle();
		// Only the city part of the stored province-city-district string is shown.
		assertEquals("上海市", text(activity, R.id.activity_weather_top_address_tv));
		assertEquals("晴", text(activity, R.id.activity_weather_top_weather_tv));
		assertEquals("多云", text(activity, R.id.activity_weather_bottom_weather_tv_1));
		// The temperature range is shown as high, then low, joined by " ~ " with the unit after
		// it.
		assertEquals("22 ~ 15℃", text(activity, R.id.activity_weather_bottom_temp_tv_2));
		assertEquals("穿衣指数:舒适", text(activity, R.id.activity_weather_top_care_hint));
		// the hint is the city's own
		Account beijing = server.store.newAccount();
		beijing.city = "北京市-北京市-海淀区";
		signIn(beijing);
		WeatherActivity cold = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		settle();
		assertEquals("穿衣指数:冷", text(cold, R.id.activity_weather_top_care_hint));

		// offline: a toast, and today's weather from the cache
		Context context = RuntimeEnvironment.getApplication();
		// Disconnecting before building makes the fetch fail. The screen then shows a toast and
		// falls back to the weather cached by the earlier runs in this test.
		disconnect();
		WeatherActivity offline = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		settle();
		assertEquals(context.getString(R.string.str_network_none), ShadowToast.getTextOfLatestToast());
		assertEquals("多云", text(offline, R.id.activity_weather_bottom_weather_tv_1));
	}

	/**
	 * The list has a header, so its adapter is a HeaderViewListAdapter. Unwrapping it makes index
	 * 0 the first saved feeling rather than the header.
	 */
	private static Feelings firstFeeling(WeatherMoodActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.activity_favs_listview);
		return (Feelings) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
	}

	/** A mood without a note is refused; with one it is saved and listed, and the diary shows it as today's. */
	@Test
	public void moodIsSavedWithItsNoteAndListed() throws Exception {
		User user = signIn();
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as on a phone: the list preselects no row
		WeatherMoodActivity activity = Robolectric.buildActivity(WeatherMoodActivity.class).setup().get();
		settle();
		// Choosing picture 2 is why the saved row must carry picId 2 below.
		activity.findViewById(R.id.activity_weather_mood_2_iv).performClick();
		activity.findViewById(R.id.activity_top_right_bt).performClick(); // no note: refused
		settle();
		// The refused save must not reach the server at all.
		assertTrue(server.store.feelings.isEmpty());

		((EditText) activity.findViewById(R.id.activity_weather_mood_edit_tv)).setText("宝宝今天笑了");
		activity.findViewById(R.id.activity_top_right_bt).performClick();
		settle();
		assertEquals(1, server.store.feelings.size());
		assertEquals(Byte.valueOf((byte) 2), server.store.feelings.get(0).picId);
		assertEquals(user.getUid(), server.store.feelings.get(0).uid);

		// A new activity reloads from the server, so this checks what was stored, not the old
		// screen's state.
		WeatherMoodActivity reopened = Robolectric.buildActivity(WeatherMoodActivity.class).setup().get();
		settle();
		assertEquals("宝宝今天笑了", firstFeeling(reopened).getContent());
		assertTrue(reopened.findViewById(R.id.activity_weather_mood_2_iv).isSelected()); // today's mood
	}

	/** Banner and portals from the server; a portal row opens what it names; a shortcut. */
	@Test
	public void boardsPageShowsBannerPortalsAndOpensThem() throws Exception {
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		ViewGroup banner = (ViewGroup) main.findViewById(R.id.app_kind_main_topic_focuspic);
		// The banner container's first child is the pager; one banner comes back from the server.
		assertEquals(1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
		ListView list = (ListView) main.findViewById(R.id.app_kind_box_listview);
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		// The wrapped adapter counts only the portals, without the list's header views.
		assertEquals(3, adapter.getWrappedAdapter().getCount());
		assertEquals("辅食添加专题", ((Portal) adapter.getWrappedAdapter().getItem(0)).getTitle());

		// performItemClick takes list positions, which include header views, so 2 and 4 are not
		// indexes into the wrapped adapter.
		list.performItemClick(null, 2, 0); // newest portal: a subject
		Intent subject = shadowOf(main).getNextStartedActivity();
		assertEquals(SubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
		assertEquals("portal-subject-1", subject.getStringExtra("subjectId"));
		list.performItemClick(null, 4, 0); // a topic
		Intent topic = shadowOf(main).getNextStartedActivity();
		assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals("portal-topic-1", topic.getStringExtra("topicId"));
		// Building the detail screen from the captured intent makes its topicId extra drive what
		// it loads.
		TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, topic).setup().get();
		settle();
		ListView replies = (ListView) detail.findViewById(R.id.topic_reply_lv);
		// The first reply row shows the editor account's nickname.
		assertEquals(server.store.editor.nickname, text(replies.getAdapter().getView(0, null, replies), R.id.detail_item_name));

		main.findViewById(R.id.rl_ask).performClick();
		assertEquals(QuestionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Empty feed, then a followed user's question; due-date countdown; weather card. */
	@Test
	public void newsPageShowsFollowedUsersQuestionsCountdownAndWeather() throws Exception {
		User user = signIn();
		// Birthday 123 days ahead: 123 × 86400000 ms is about 1.06e10, beyond int range, so the L
		// suffix keeps the product in long. The countdown then reads 1, 2, 3 across three digit
		// views.
		user.setBabyBirthday(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 123 * 86400000L)));
		// The changed birthday is only seen by the app once it is stored back through UserHelper.
		UserHelper.setUser(user);
		Account followed = server.store.newAccount();
		// The follow is made through the app's own request before MainActivity starts, so the
		// first feed load already includes it.
		new CreateFollower(user.getUid(), user.getToken(), followed.uid).postConnect();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		// The news page is the pager's second child.
		View news = ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(1);
		CustomListView list = (CustomListView) news.findViewById(R.id.app_kind_box_listview);
		assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		assertEquals(View.VISIBLE, news.findViewById(R.id.app_kind_news_header_login_layout).getVisibility());
		assertEquals("123", text(news, R.id.hundred_text) + text(news, R.id.ten_text) + text(news, R.id.one_text));
		assertEquals("晴", text(news, R.id.app_kind_news_weather_tianqi_tv));

		// The followed account posts a question. Only after refresh() and settle() does the list
		// show it.
		new CreateQuestion(followed.uid, followed.token,
				"{\"questionId\":\"q-feed-1\",\"content\":\"宝宝几个月会翻身？\",\"reward\":0}").postConnect();
		list.refresh();
		settle();
		Feed feed = (Feed) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0);
		assertEquals("宝宝几个月会翻身？", feed.getContent());
		assertEquals(View.GONE, news.findViewById(R.id.app_kind_news_header_login_layout).getVisibility());

		news.findViewById(R.id.app_kind_news_weather_layout).performClick();
		assertEquals(WeatherMoodActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** The located city becomes the user's city, once. */
	@Test
	public void userCityFollowsTheLocation() throws Exception {
		User user = signIn();
		// MainActivity must be running so it receives the refresh broadcast sent below.
		Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		LocationClient.setTestLocation(new BDLocation("北京市", "北京市", "海淀区"));
		BroadCastHelper.sendRefreshMainBroadcast(RuntimeEnvironment.getApplication(), (byte) 23); // as a login sends
		settle();
		// The new city is written both to the server account and to the locally stored user.
		assertEquals("北京市-北京市-海淀区", server.store.accounts.get(user.getUid()).city);
		assertEquals("北京市-北京市-海淀区", UserHelper.getUser().getCity());
		// the saved city's refresh locates again, but the same city is not sent again
		server.store.accounts.get(user.getUid()).city = "";
		settle();
		// Clears the fixed test location before the final check.
		LocationClient.setTestLocation(null);
		assertEquals("", server.store.accounts.get(user.getUid()).city);
	}
}
