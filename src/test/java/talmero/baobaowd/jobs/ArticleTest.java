/*
 * Drives the app's article screens end to end under Robolectric against the local server the tests
 * share through `server.store`. Each test first saves a signed-in user whose baby birthday fixes
 * the pregnancy or preparation stage, then builds real activities and calls `settle()` so
 * background requests and posted work finish before it asserts. The `day` and `signIn` helpers
 * must run before any activity is built, because the screens read the saved user status when they
 * are created. Clicks are checked through the next intent the activity started, and that intent is
 * often used to build the following screen.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.AllSortActivity;
import talmero.baobaowd.activity.ArticleActivity;
import talmero.baobaowd.activity.ArticleFavsActivity;
import talmero.baobaowd.activity.FoundActivity;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.KnowledgeActivity;
import talmero.baobaowd.activity.KnowledgeDetailActivity;
import talmero.baobaowd.adapter.ArticlePagerAdapter;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.fragment.FoundFragment;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

/**
 * Day articles, knowledge and favourite articles, the Found hub and in-app pages.
 */
public class ArticleTest extends AppTestBase {

	/** Robolectric's default network has no type name, which util.NetworkStatus reads: make it wifi. */
	@Before
	public void wifi() {
		// Runs before every test, so each screen built later sees a wifi connection when it checks
		// the network.
		connectWifi();
	}

	/** The date this many days from today, as the app stores it. */
	private static String day(int fromToday) {
		// Uses the JVM's default time zone and local calendar, so the date rolls over at local
		// midnight. A negative `fromToday` gives a past date, for example -38 for a last period 38
		// days ago.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** A new signed-in user with this baby birthday (due date), its stage saved as the app saves it. */
	private static Account signIn(String babyBirthday) {
		// Each call makes a fresh account, so tests never share a uid or favourites with an
		// earlier sign-in in the same test.
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		account.babyBirthday = babyBirthday;
		account.babyGender = 1;
		// Saving the status returned by the inherited `signIn(Account)` replaces the stage the day
		// screens read, so a later call in the same test changes what `today()` shows.
		UserStatusHelper.saveUserStatus(RuntimeEnvironment.getApplication(), signIn(account));
		return account;
	}

	/** The article page the pager shows now. */
	private static View currentPage(ArticleActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.article_viewPager);
		// Asks the adapter for the page at the current item; this works only after `settle()` has
		// let the pager lay out its pages.
		return ((ArticlePagerAdapter) pager.getAdapter()).getViewByPosition(pager.getCurrentItem());
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void pregnantUserSeesTodaysArticle() throws Exception {
		// A due date 100 days ahead puts today on pregnancy day 280 - 100 = 180, which is pager
		// index 179 and 25 weeks 5 days (25 * 7 + 5 = 180).
		signIn(day(100));
		// The property list is stored under a key that ends in the day number 180 the page shows,
		// so the page can render its single entry.
		server.store.articles.properties.put("day2_180", List.of(Map.of("title", "补钙", "note", "每天一杯牛奶")));
		ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class).setup().get();
		settle();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.article_viewPager);
		assertEquals(179, pager.getCurrentItem());
		View page = currentPage(activity);
		assertEquals("怀孕第180天，宝宝的变化", text(page, R.id.articletitle_tv));
		assertTrue(text(page, R.id.status_tv).endsWith("孕25周5天"));
		assertEquals("孕25周5天", text(page, R.id.daydesc_tv)); // the article's day as the day label says it
		assertEquals("补钙", text(page, R.id.propertytitle1_tv)); // an article with a single property
		// the article's tags, and the last tag cell opens all the tips
		GridView tags = (GridView) page.findViewById(R.id.gridview);
		assertEquals(4, tags.getAdapter().getCount()); // the pregnancy tips' three keys and "more"
		// Position 3 is the fourth cell, the "more" entry after the three tip keys.
		tags.getAdapter().getView(3, null, tags).findViewById(R.id.hottag_tv).performClick();
		assertEquals(AllSortActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opens the day articles and returns the pager position, the title and the day of the page it shows. */
	private static String today() throws Exception {
		// Builds a new activity on every call, so the result reflects whatever user status was
		// saved just before.
		ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class).setup().get();
		settle();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.article_viewPager);
		// Joins the index, title and day label with single spaces, so one string comparison checks
		// all three.
		return pager.getCurrentItem() + " " + text(currentPage(activity), R.id.articletitle_tv) + " "
				+ text(currentPage(activity), R.id.daydesc_tv);
	}

	@Test
	public void dayIndexForEachStage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// a new user with no birthday prepares: today is the first menstrual day
		signIn((String) null);
		assertEquals("0 备孕月经期第1天要注意什么 月经期第1天", today());
		// cycle 28, period 7, last period 38 days ago: one whole cycle is skipped, today is day 11,
		// the third day of the ovulation window
		UserStatusHelper.deleteAllUserStatus(context);
		// Replaces every saved status with a single preparation record, so the day index is worked
		// out from the cycle figures alone: 38 - 28 = 10 days into the current cycle gives index
		// 10.
		UserStatusHelper.addUserStatus(context, new UserStatus("s1", 1, day(-38), 7, 28, (byte) 0));
		assertEquals("10 备孕排卵期第3天要注意什么 排卵期第3天", today());
		// due today: the last pregnancy day, labelled as the birth; born 5 days ago: after the 280
		// pregnancy days, the fifth day after birth, labelled as the app counts the baby's days
		signIn(day(0));
		// Due today means 280 - 0 = day 280, the last pregnancy index 279.
		assertEquals("279 怀孕第280天，宝宝的变化 宝宝出生", today());
		LightDBHelper.setKnowledgeTotalDays(context, 280);
		// Five days after birth gives index 279 + 5 = 284, past the 280 pregnancy positions 0 to
		// 279; the total days are set to 280 before this case.
		signIn(day(-5));
		assertEquals("284 宝宝出生第5天的护理 宝宝6天", today());
	}

	/** Taps the favourite button of the article detail the screen opened, as the user does. */
	private static KnowledgeDetailActivity favourite(Intent detail) throws Exception {
		// The intent is the one the previous screen started, so the detail opens on the exact
		// article or tip that was tapped.
		KnowledgeDetailActivity activity = Robolectric.buildActivity(KnowledgeDetailActivity.class, detail).setup().get();
		activity.findViewById(R.id.fav_iv).performClick();
		// Waits for the favourite request to finish, so the toast and the server's favourites
		// reflect the tap.
		settle();
		return activity;
	}

	@Test
	public void favouriteTwoArticlesAndUnfavouriteOne() throws Exception {
		signIn(day(100));
		Context context = RuntimeEnvironment.getApplication();
		// today's article, opened from the day page
		ArticleActivity articles = Robolectric.buildActivity(ArticleActivity.class).setup().get();
		settle();
		// Tapping the knowledge block starts the detail screen for today's article; `favourite`
		// consumes that intent.
		currentPage(articles).findViewById(R.id.knowledge_layout).performClick();
		KnowledgeDetailActivity today = favourite(shadowOf(articles).getNextStartedActivity());
		assertEquals(context.getString(R.string.favsuccess), ShadowToast.getTextOfLatestToast());

		// a tip from the knowledge list
		KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
		settle();
		ListView list = (ListView) knowledge.findViewById(R.id.knowledge_list_view);
		// Builds row 1 directly from the adapter so its title can be read and compared after the
		// tap.
		View row = list.getAdapter().getView(1, null, list);
		String tip = text(row, R.id.knowledgeadapter_titletv);
		list.performItemClick(row, 1, 1);
		settle();
		favourite(shadowOf(knowledge).getNextStartedActivity());

		// my favourites list, newest first; unfavouriting today's article takes it off the open list
		Intent intent = new Intent(context, ArticleFavsActivity.class);
		intent.putExtra("user", UserHelper.getUser());
		ArticleFavsActivity favs = Robolectric.buildActivity(ArticleFavsActivity.class, intent).setup().get();
		settle();
		ListView favList = (ListView) favs.findViewById(R.id.list);
		// Header and footer rows are subtracted, leaving only the favourites themselves.
		assertEquals(2, favList.getAdapter().getCount() - favList.getHeaderViewsCount() - favList.getFooterViewsCount());
		// The first real row is the tip, favourited second, which shows the newest favourite is
		// listed first.
		assertEquals(tip, text(favList.getAdapter().getView(favList.getHeaderViewsCount(), null, favList), R.id.title_tv));
		// Unfavouriting happens in the detail screen that is still open, yet the already open
		// favourites list loses the row, and the server keeps one favourite.
		today.findViewById(R.id.fav_iv).performClick();
		settle();
		assertEquals(context.getString(R.string.cancelfavsuccess), ShadowToast.getTextOfLatestToast());
		assertEquals(1, favList.getAdapter().getCount() - favList.getHeaderViewsCount() - favList.getFooterViewsCount());
		assertEquals(1, server.store.articles.favs.size());
	}

	/** Clicks each entry and returns the simple names of the screens it starts, with the tools page's url. */
	private static String open(android.app.Activity screen, View root, int... ids) {
		StringBuilder started = new StringBuilder();
		// `getNextStartedActivity` removes each intent as it is read, so every click is paired
		// with the screen it started; a click that starts nothing yields null and fails the test.
		for (int id : ids) {
			root.findViewById(id).performClick();
			Intent intent = shadowOf(screen).getNextStartedActivity();
			// The greedy pattern strips everything up to the last dot, leaving the simple class
			// name whether the short name is relative or fully qualified.
			started.append(intent.getComponent().getShortClassName().replaceFirst(".*\\.", "")).append(' ');
			if (intent.getStringExtra("url") != null) {
				// Removing the HTML base leaves only the path, so the expected string does not
				// depend on the server address.
				started.append(intent.getStringExtra("url").replace(GobalConstants.URL.HTMLBASE, "")).append(' ');
			}
		}
		return started.toString().trim();
	}

	@Test
	public void foundHubOpensEachEntryAndTheToolsPage() throws Exception {
		// The account is kept because the tools page path ends in its uid.
		Account account = signIn(day(100));
		FoundActivity found = Robolectric.buildActivity(FoundActivity.class).setup().get();
		View root = found.getWindow().getDecorView();
		assertEquals("PrizesActivity RankListActivity TaskActivity HotActivity HtmlActivity /tools/" + account.uid,
				open(found, root, R.id.store_layout, R.id.rank_layout, R.id.task_layout, R.id.hot_layout, R.id.tools_layout));

		// the larger variant, in a host of its own
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The fragment is attached to a bare host's content view; the commit is asynchronous, so
		// `settle()` runs it before the views are looked up.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FoundFragment()).commit();
		settle();
		root = host.getWindow().getDecorView();
		assertEquals("ArticleActivity MusicActivity AdvisersActivity TalentsActivity HtmlActivity /tools/" + account.uid,
				open(host, root, R.id.rl_fragment_found_knowledge, R.id.rl_fragment_found_music,
						R.id.rl_fragment_found_adviser, R.id.rl_fragment_found_star, R.id.rl_fragment_found_tools));

		// the tools page opens in the in-app web screen, from the server stand-in
		found.findViewById(R.id.tools_layout).performClick();
		// Clicking again queues a fresh intent, which then builds the web screen with the same
		// extras the hub sends.
		HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
		assertEquals(found.getString(R.string.text_tools), ((TextView) html.findViewById(R.id.activity_title_tv)).getText().toString());
		String url = shadowOf((WebView) html.findViewById(R.id.webview)).getLastLoadedUrl();
		// Fetches the last URL the WebView loaded over real HTTP, checking that the tools page
		// address resolves and serves the expected heading.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>实用工具</h1>"));
		}
	}
}
