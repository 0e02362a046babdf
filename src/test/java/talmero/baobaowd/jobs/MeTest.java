/*
 * Robolectric tests of the Me tab and the screens it opens, checked against the server's store.
 * Each scenario first builds data by calling the app's own server-interface classes as signed-in
 * accounts (ask, answer, adopt, post, reply, favourite, check in) and asserts that every call
 * returns code "0". It then signs the viewing account back in, opens the Me tab through meTab,
 * follows one entry by clicking it and taking the intent that click started, and opens that intent
 * as a real activity. The shows helper walks the view tree and every adapter item to find text, so
 * rows that are off screen still count. Signing in replaces the current login, so the order of
 * signIn calls decides whose screen is checked.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.ArticleFavsActivity;
import talmero.baobaowd.activity.ClipPictureActivity;
import talmero.baobaowd.activity.AttentionsActivity;
import talmero.baobaowd.activity.FansActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.MyTopicReplysActivity;
import talmero.baobaowd.activity.MyTopicsActivity;
import talmero.baobaowd.activity.QuestionFavsActivity;
import talmero.baobaowd.activity.SettingActivity;
import talmero.baobaowd.activity.StatusActivity;
import talmero.baobaowd.activity.TopicFavsActivity;
import talmero.baobaowd.activity.MedalActivity;
import talmero.baobaowd.activity.MyAnswersActivity;
import talmero.baobaowd.activity.MyQuestionsActivity;
import talmero.baobaowd.activity.RankActivity;
import talmero.baobaowd.activity.RankListActivity;
import talmero.baobaowd.activity.TaskActivity;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserLevel;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.CheckIn;
import talmero.baobaowd.serverinterface.CreatePostReply;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.serverinterface.FavQuestion;
import talmero.baobaowd.serverinterface.FavTopic;
import talmero.baobaowd.serverinterface.GetUserLevel;
import talmero.baobaowd.serverinterface.SendAdopt;
import talmero.baobaowd.serverinterface.SendAnswer;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * The Me tab: header, my questions and answers, favourites, medals and level, tasks and ranks.
 */
public class MeTest extends AppTestBase {

	/**
	 * This is the application context; because it is an instance field, each test instance gets
	 * its own value.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** A new account signed in as LoginRegisterActivity saves a login. */
	private Account signIn(String nickname) {
		Account account = server.store.newAccount();
		account.nickname = nickname;
		// The new account becomes the current login, so any later signIn in the same test switches
		// the viewer.
		signInNotCheckedIn(account);
		return account;
	}

	private void signInNotCheckedIn(Account account) {
		signIn(account);
		// Empties the check-in time that LightDBHelper keeps on the device, so each sign-in starts
		// with no local check-in. The check-in test relies on this for its first click to pay
		// coins.
		LightDBHelper.setCheckInTime("", context);
	}

	/** Asks through the app's own CreateQuestion call, as AskActivity's send does. */
	private static String ask(Account asker, String content) {
		// The Question constructor takes its values by position; only the id, content, asker uid
		// and current time matter to these tests. A random UUID keeps repeated asks from clashing.
		Question question = new Question(UUID.randomUUID().toString(), 0L, content, asker.uid,
				DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD_HH_MM_SS), 0, 0, (byte) 0, (byte) 0, (byte) 0,
				(byte) 1, (byte) 0, (byte) 0, (byte) 1, 0L, (byte) 0, (byte) 0, 0L, 0, 0L, null, 0, null, (byte) 0);
		// The question goes out as the app sends it: Gson JSON through CreateQuestion. Code "0" is
		// the success code this file expects from every call.
		assertEquals("0", new CreateQuestion(asker.uid, asker.token, GsonFactory.getGsonInstance().toJson(question))
				.postConnect().getCode());
		return question.getQuestionId();
	}

	/** Answers as the detail screen's send does (SendClickListener); returns the answer id. */
	private static String answer(Account answerer, String questionId, String content) {
		Answer answer = new Answer(UUID.randomUUID().toString(), questionId,
				DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD_HH_MM_SS), content, answerer.uid, "", null);
		assertEquals("0", new SendAnswer(answerer.uid, answerer.token, GsonFactory.getGsonInstance().toJson(answer))
				.postConnect().getCode());
		return answer.getAnswerId();
	}

	/** Posts a topic in the Q&A board through the app's own CreatePostTopic call. */
	private static String post(Account poster, String title) {
		String topicId = UUID.randomUUID().toString();
		// The JSON is joined by hand with no escaping, so titles must contain no quote or
		// backslash or the body becomes invalid; boardId 1 is the board all these topics use.
		assertEquals("0", new CreatePostTopic(poster.uid, poster.token, "{\"topicId\":\"" + topicId
				+ "\",\"boardId\":1,\"title\":\"" + title + "\",\"content\":\"" + title + "\"}").postConnect().getCode());
		return topicId;
	}

	private static void reply(Account replier, String topicId, String content) {
		// Each reply gets a fresh random postId; the content has the same no-quote rule as post.
		assertEquals("0", new CreatePostReply(replier.uid, replier.token, "{\"postId\":\"" + UUID.randomUUID()
				+ "\",\"topicId\":\"" + topicId + "\",\"content\":\"" + content + "\"}").postConnect().getCode());
	}

	private static void adopt(Account asker, String answerId) {
		// Adopting marks the answer as the best one, which moves its question out of the
		// no-best-answer tab and into the answerer's adopted tab.
		assertEquals("0", new SendAdopt(asker.uid, asker.token, answerId).postConnect().getCode());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		// Builds the screen with the given intent so its extras arrive, then settles so server
		// loads finish before the caller reads views.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle();
		return activity;
	}

	/** The main screen with the Me tab shown. */
	private static MainActivity meTab() throws Exception {
		// Opens the main screen and clicks its person button, so the Me tab is the one in front
		// when views are read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.rl_main_person).performClick();
		settle();
		return main;
	}

	/** What a click on this Me tab entry opens. */
	private static Intent entry(MainActivity main, int id) {
		main.findViewById(id).performClick();
		// Robolectric only records started intents, so main stays in front and can be clicked
		// again for the next entry.
		return next(main);
	}

	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void meTabShowsHeaderAndOpensEachEntry() throws Exception {
		Account account = signIn("我的妈妈");
		// These fields change on the server account after sign-in; the header still shows 42,
		// which shows the tab loads the user from the server when it opens.
		account.coins = 42;
		account.city = "上海";
		MainActivity main = meTab();
		assertEquals("我的妈妈", text(main, R.id.name_tv));
		assertEquals("42", text(main, R.id.baoq_count_tv));
		// The parent of the rebate layout stands for the Me page, so only views on this page are
		// checked for being hidden.
		View page = (View) main.findViewById(R.id.my_rebate_layout).getParent();
		for (int id : new int[] { R.id.attention_tv, R.id.user_letter_iv, R.id.activity_back_bt, R.id.my_topic_layout }) {
			assertFalse(page.findViewById(id).isShown()); // no follow, letter, 返回 or another screen's entries
		}
		// 打开的界面
		Object[][] entries = { { R.id.baoq_count_tv, TaskActivity.class }, { R.id.user_name_lay, MedalActivity.class },
				{ R.id.my_question_lay, MyQuestionsActivity.class }, { R.id.my_relay_lay, MyAnswersActivity.class },
				{ R.id.my_topic_lay, MyTopicsActivity.class }, { R.id.my_topic_reply_lay, MyTopicReplysActivity.class },
				{ R.id.question_fav_lay, QuestionFavsActivity.class }, { R.id.topic_fav_lay, TopicFavsActivity.class },
				{ R.id.article_fav_lay, ArticleFavsActivity.class }, { R.id.my_fans_lay, FansActivity.class },
				{ R.id.my_focus_lay, AttentionsActivity.class }, { R.id.set_iv, SettingActivity.class },
				{ R.id.status_change_tv, StatusActivity.class } };
		// Each row pairs a clickable view id with the activity class its intent must name; a
		// missing view makes entry throw.
		for (Object[] entry : entries) {
			Intent intent = entry(main, (Integer) entry[0]);
			assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
		}

		// 背景：拍照，裁剪后上传
		main.findViewById(R.id.user_girl_iv).performClick();
		// The photo source dialog is the latest one shown; its take-photo button starts the camera
		// intent checked next.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_take_photo_btn).performClick();
		Intent camera = next(main);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result is delivered with an empty intent; the screen then starts the clip
		// screen whether or not the result carries any data.
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent clip = next(main);
		assertEquals(ClipPictureActivity.class.getName(), clip.getComponent().getClassName());
		File cropped = new File(main.getCacheDir(), "bg.png");
		FileOutputStream out = new FileOutputStream(cropped);
		// A 60×40 ARGB PNG is written as the cropped image, so the upload has a real file to
		// decode at the path sent back.
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The cropped file's path goes back under the "ImgFilePath" extra, which starts the
		// upload; the new URL is set on both the server account and the saved user.
		shadowOf(main).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("ImgFilePath", cropped.getPath()));
		settle();
		assertTrue(account.bgImageUrl.endsWith("/userbg/" + account.uid + ".jpg"));
		assertEquals(account.bgImageUrl, UserHelper.getUser().getBgImageUrl());
	}

	/** The baby's stage in the Me tab: weeks of pregnancy before the due date, the child's age after the birthday. */
	@Test
	public void meTabShowsPregnancyWeeksOrChildAge() throws Exception {
		Calendar day = Calendar.getInstance();
		// A birthday 100 days ahead is still a due date, so the label starts with the pregnancy
		// prefix; two years back gives the child's age.
		day.add(Calendar.DAY_OF_YEAR, 100);
		Account pregnant = server.store.newAccount();
		pregnant.babyBirthday = DateHelper.getTextByDate(day.getTime(), DateHelper.YYYY_MM_DD);
		// Signing in a second account later replaces this login, and each meTab call builds a new
		// main screen, so each label is read for its own account.
		signInNotCheckedIn(pregnant);
		assertTrue(text(meTab(), R.id.baby_status_tv).startsWith("孕"));

		day = Calendar.getInstance();
		day.add(Calendar.YEAR, -2);
		Account parent = server.store.newAccount();
		parent.babyBirthday = DateHelper.getTextByDate(day.getTime(), DateHelper.YYYY_MM_DD);
		signInNotCheckedIn(parent);
		assertTrue(text(meTab(), R.id.baby_status_tv).startsWith("宝宝2岁"));
	}

	@Test
	public void myQuestionsAndAnswersWithTheirTabs() throws Exception {
		Account asker = signIn("提问妈妈");
		String answered = ask(asker, "宝宝湿疹怎么办？");
		ask(asker, "宝宝不爱喝水怎么办？");
		// From here on the helper is signed in, so the asker is signed in again before its screen
		// is opened.
		Account helper = signIn("回答妈妈");
		String best = answer(helper, answered, "多保湿");
		adopt(asker, best);
		// This question gets an answer that is never adopted; it is built here but no tab below
		// checks it.
		String other = ask(asker, "宝宝几点睡？");
		answer(helper, other, "九点前");

		signInNotCheckedIn(asker);
		MyQuestionsActivity questions = open(MyQuestionsActivity.class, entry(meTab(), R.id.my_question_lay));
		ViewGroup pages = (ViewGroup) questions.findViewById(R.id.pager);
		assertTrue(shows(pages.getChildAt(0), "宝宝湿疹怎么办？"));
		assertTrue(shows(pages.getChildAt(0), "宝宝不爱喝水怎么办？"));
		// Tapping the no-best-answer tab moves the pager to page 1, which leaves out the eczema
		// question because its answer was adopted and keeps the unanswered water question.
		questions.findViewById(R.id.no_best_answer_layout).performClick();
		assertEquals(1, ((ViewPager) pages).getCurrentItem());
		assertFalse(shows(pages.getChildAt(1), "宝宝湿疹怎么办？"));
		assertTrue(shows(pages.getChildAt(1), "宝宝不爱喝水怎么办？"));

		// 回答者从“我的”看自己的回答：全部和被采纳的
		signInNotCheckedIn(helper);
		MyAnswersActivity answers = open(MyAnswersActivity.class, entry(meTab(), R.id.my_relay_lay));
		pages = (ViewGroup) answers.findViewById(R.id.pager);
		// Page 0 lists all of the helper's answers; page 1 lists only adopted ones, so "多保湿"
		// appears there and "九点前" does not.
		assertTrue(shows(pages.getChildAt(0), "多保湿"));
		assertTrue(shows(pages.getChildAt(0), "九点前"));
		assertFalse(shows(pages.getChildAt(1), "九点前"));
		assertTrue(shows(pages.getChildAt(1), "多保湿"));
	}

	@Test
	public void myTopicsAndTopicReplies() throws Exception {
		Account poster = signIn("发帖妈妈");
		String mine = post(poster, "我的第一个帖子");
		Account other = signIn("别人");
		String theirs = post(other, "别人的帖子");
		// Each account replies on the other's topic, so the replies screen must show only the
		// poster's own reply.
		reply(poster, theirs, "顶一下");
		reply(other, mine, "不是我的回复");

		signInNotCheckedIn(poster);
		MainActivity main = meTab();
		View topics = open(MyTopicsActivity.class, entry(main, R.id.my_topic_lay)).getWindow().getDecorView();
		assertTrue(shows(topics, "我的第一个帖子"));
		assertFalse(shows(topics, "别人的帖子"));
		View replies = open(MyTopicReplysActivity.class, entry(main, R.id.my_topic_reply_lay)).getWindow().getDecorView();
		assertTrue(shows(replies, "顶一下"));
		assertFalse(shows(replies, "不是我的回复"));
	}

	@Test
	public void favouriteQuestionsAndTopics() throws Exception {
		Account other = signIn("别人");
		String question = ask(other, "收藏的问题");
		ask(other, "没收藏的问题");
		String topic = post(other, "收藏的帖子");
		post(other, "没收藏的帖子");
		// The current login becomes the favouriting account before the favourites are made, so
		// meTab opens this account's Me tab.
		Account me = signIn("收藏妈妈");
		assertEquals("0", new FavQuestion(me.uid, me.token, question).postConnect().getCode());
		assertEquals("0", new FavTopic(me.uid, me.token, topic).postConnect().getCode());

		MainActivity main = meTab();
		View questions = open(QuestionFavsActivity.class, entry(main, R.id.question_fav_lay)).getWindow().getDecorView();
		assertTrue(shows(questions, "收藏的问题"));
		assertFalse(shows(questions, "没收藏的问题"));
		View topics = open(TopicFavsActivity.class, entry(main, R.id.topic_fav_lay)).getWindow().getDecorView();
		assertTrue(shows(topics, "收藏的帖子"));
		assertFalse(shows(topics, "没收藏的帖子"));
	}

	@Test
	public void checkInOncePaysGoldAndTaskDialogsShowTheirCoins() throws Exception {
		Account account = signIn("签到妈妈");
		// Coins are set on both the server account and the saved user so the screen and the server
		// start equal at 10.
		account.coins = 10;
		UserHelper.getUser().setCoins(10);
		TaskActivity task = open(TaskActivity.class, new Intent(context, TaskActivity.class));
		assertEquals("10", text(task, R.id.task_gold_tv));
		task.findViewById(R.id.checkin_lay).performClick();
		settle();
		// One check-in pays 5 coins, so 10 becomes 15 on the server and on screen, and the
		// check-in view is then disabled.
		assertEquals(15, account.coins);
		assertEquals("15", text(task, R.id.task_gold_tv));
		assertFalse(task.findViewById(R.id.checkin_lay).isEnabled());

		// 邀请和分享精华的对话框写明各自的金币
		task.findViewById(R.id.invite_lay).performClick();
		// Each dialog's coin text must equal its own string resource, so the invite and share
		// dialogs are told apart.
		assertEquals(task.getString(R.string.invitenewuserhint), ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.task_coin_count_tv)).getText().toString());
		task.findViewById(R.id.share_lay).performClick();
		assertEquals(task.getString(R.string.shareknowledgehint), ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.task_coin_count_tv)).getText().toString());

		// 同一天再签（如另一台设备）：服务器拒绝，不再给金币
		ResultDTO again = new CheckIn(context, account.uid, account.token).postConnect();
		assertEquals(task.getString(R.string.error_code_20), again.getCode());
		assertEquals(15, account.coins);
	}

	@Test
	public void medalsAndLevelFollowWhatTheUserDid() throws Exception {
		Account asker = signIn("提问妈妈");
		Account helper = signIn("勋章妈妈");
		// Ten questions each get one answer from the helper, and the first three (i = 0, 1, 2) are
		// adopted.
		for (int i = 0; i < 10; i++) {
			String questionId = ask(asker, "问题" + i);
			String answerId = answer(helper, questionId, "回答" + i);
			if (i < 3) {
				adopt(asker, answerId);
			}
		}
		MedalActivity medals = open(MedalActivity.class, new Intent(context, MedalActivity.class));
		// 经验：10个回答 * 5 + 3次采纳 * 20 = 110，第3级（60起），第4级要150
		assertEquals("3", text(medals, R.id.current_level_tv));
		assertEquals("4", text(medals, R.id.next_level_tv));
		// 150 − 110 = 40 experience still needed for level 4.
		assertTrue(text(medals, R.id.less_experience_tv).contains("40"));
		// The medal list is read straight from the server account; the test pins id 2 as earned
		// and id 3 as not yet earned for this record.
		assertTrue(helper.medalIdList.contains(2));
		assertFalse(helper.medalIdList.contains(3));

		// 等级随经验：签到一次 +5
		new CheckIn(context, helper.uid, helper.token).postConnect();
		UserLevel level = GsonHelper.gsonToObj(new GetUserLevel(helper.uid, helper.token, helper.uid).getConnect()
				.getResult(), UserLevel.class);
		// 110 + 5 from the check-in = 115, still under 150, so the level stays at 3.
		assertEquals(115, level.getUserW().intValue());
		assertEquals(3, level.getCurLevel().intValue());
		Account fresh = signIn("新妈妈");
		level = GsonHelper.gsonToObj(new GetUserLevel(fresh.uid, fresh.token, fresh.uid).getConnect().getResult(),
				UserLevel.class);
		assertEquals(1, level.getCurLevel().intValue());
		// A new account with no activity is level 1, and the next level's threshold is 20.
		assertEquals(20, level.getNextLevelW().intValue());
	}

	@Test
	public void ranksOrderUsersByTheirCount() throws Exception {
		Account asker = signIn("榜单提问");
		Account one = signIn("答一次");
		Account three = signIn("答三次");
		// Three questions: "three" answers all of them and "one" answers only the first, so their
		// answer counts are 3 and 1.
		for (int i = 0; i < 3; i++) {
			String questionId = ask(asker, "榜单问题" + i);
			answer(three, questionId, "答" + i);
			if (i == 0) {
				answer(one, questionId, "也答");
			}
		}
		RankListActivity menu = open(RankListActivity.class, new Intent(context, RankListActivity.class));
		menu.findViewById(R.id.rank_question).performClick();
		RankActivity rank = open(RankActivity.class, next(menu));
		// The rank screen opened from the menu shows neither the role message nor the today-rank
		// label.
		assertFalse(rank.findViewById(R.id.tv_rolemsg).isShown() || rank.findViewById(R.id.todayrank_tv).isShown());
		// Child 0 of the pager is the first page; its list holds the users in ranked order.
		AdapterView<?> today = (AdapterView<?>) ((ViewGroup) rank.findViewById(R.id.vPager)).getChildAt(0)
				.findViewById(R.id.listview);
		Adapter users = adapter(today);
		int first = -1;
		int second = -1;
		for (int i = 0; i < users.getCount(); i++) {
			User user = (User) users.getItem(i);
			if (user.getUid().equals(three.uid)) {
				first = i;
				assertEquals(3, user.getAnswerNum());
			} else if (user.getUid().equals(one.uid)) {
				second = i;
			}
		}
		// Both users must be found and "three" must come first. If "one" is missing, second stays
		// −1 and the check fails.
		assertTrue(first >= 0 && first < second);
	}

	private static Adapter adapter(AdapterView<?> list) {
		Adapter adapter = list.getAdapter();
		// Lists with headers or footers wrap their data adapter; unwrapping gives data indexes
		// that start at the first real item.
		return adapter instanceof android.widget.HeaderViewListAdapter
				? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Whether the view, or an item of an adapter view inside it, shows this text. */
	private static boolean shows(View view, String text) {
		// Matches on contains, so a longer text that includes the search string also counts.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Each item view is built fresh with no view to reuse, so items outside the
				// visible rows are checked too.
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
			// Returns without walking the AdapterView's own children, because they are item views
			// that the adapter loop has already covered.
			return false;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
