/*
 * Exercises asking, answering, adopting, thanking, favouriting, drafts, board lists, doctor
 * questions, search and replies through the app's activities and its server-call classes, against
 * the test server's store. Tests read and change that store's accounts directly. Questions are
 * usually seeded through CreateQuestion with an id made on the client, so a test can open that
 * question's detail screen at once; answers go in through the detail screen or through SendAnswer.
 * Because each signIn replaces the current login, the order of signIn calls decides whose
 * credentials the following screens use. Results are checked on both sides: in server-side Account
 * fields, and in adapter-laid-out views, searched with shows and clicked with clickText.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.AskActivity;
import talmero.baobaowd.activity.BoardQuestionsActivity;
import talmero.baobaowd.activity.DoctorQuestionActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.QuestionActivity;
import talmero.baobaowd.activity.QuestionFavsActivity;
import talmero.baobaowd.activity.QuestionSearchActivity;
import talmero.baobaowd.activity.ReplyActivity;
import talmero.baobaowd.activity.PreSelectQuestionType;
import talmero.baobaowd.activity.QuestionDetailActivity;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.SearchResult;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.serverinterface.GetQuestionDetail;
import talmero.baobaowd.serverinterface.GetSearch;
import talmero.baobaowd.util.UserHelper;

/**
 * Questions and answers.
 */
public class QuestionTest extends AppTestBase {

	/** A new account with these coins, signed in as LoginRegisterActivity saves a login. */
	private static Account signIn(int coins) {
		// The nickname is built from the uid, so each account's answers can be told apart by their
		// text.
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		account.coins = coins;
		signIn(account);
		return account;
	}

	/** Asks through the app's own CreateQuestion call, as AskActivity's send does; returns the id. */
	private static String ask(Account asker, String content, int reward) {
		// The id is made here rather than by the server, so the caller can return it without
		// parsing the reply. Reward is the only field besides content and asker that callers vary.
		Question question = new Question(UUID.randomUUID().toString(), 0L, content, asker.uid, "2024-05-01 10:00:00",
				0, 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, 0L, (byte) 0, (byte) 0, 0L,
				reward, 0L, null, 0, null, (byte) 0);
		ResultDTO result = new CreateQuestion(asker.uid, asker.token,
				GsonFactory.getGsonInstance().toJson(question)).postConnect();
		// Any code other than "0" fails the test here, instead of later on a question that is
		// missing.
		assertEquals("0", result.getCode());
		return question.getQuestionId();
	}

	private static Question detail(Account viewer, String questionId) {
		// Reads the question as the server returns it to this viewer, parsed from the result's
		// JSON. It is used to check counts and flags that the screens don't expose.
		ResultDTO result = new GetQuestionDetail(viewer.uid, viewer.token, questionId).getConnect();
		return GsonHelper.gsonToObj(result.getResult(), Question.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static QuestionDetailActivity openDetail(String questionId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
		// The detail screen finds its question by this extra. Callers only read the screen after
		// settle() has run here.
		intent.putExtra("questionId", questionId);
		QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	/** The answer row (header is row 0) laid out by the detail list. */
	private static View answerRow(QuestionDetailActivity activity, int index) {
		ListView list = (ListView) activity.findViewById(R.id.question_detail_listview);
		// Adapter position 0 is the question header, so answer index 0 is position 1 and index 1
		// is position 2.
		return list.getAdapter().getView(index + 1, null, list);
	}

	@Test
	public void askWithRewardAndPhoto() throws Exception {
		Account asker = server.store.newAccount();
		asker.coins = 50;
		asker.babyBirthday = "2024-05-01";
		asker.city = "上海";
		signIn(asker);
		// the Q&A tab's ask button opens the reward screen with the asker's board, city and stage
		QuestionActivity tab = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		// The tab's ask button only records the reward screen's intent, and the reward screen is
		// built from that intent.
		tab.findViewById(R.id.ask_iv).performClick();
		PreSelectQuestionType pre = Robolectric.buildActivity(PreSelectQuestionType.class,
				shadowOf(tab).getNextStartedActivity()).setup().get();
		settle();
		// With 50 coins, a reward of one hundred is refused, so no screen starts.
		pre.findViewById(R.id.reward_hundred).performClick();
		assertNull(shadowOf(pre).getNextStartedActivity());
		pre.findViewById(R.id.reward_twenty).performClick();
		// This intent is kept because it is also the one the reward screen later receives a result
		// for.
		Intent intent = shadowOf(pre).getNextStartedActivity();
		AskActivity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
		assertEquals("20", text(ask, R.id.reward));

		File photo = new File(ask.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		// A real 40 by 30 PNG file, so the question has an actual image to send.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The list holds the add-picture drawable entry first and the photo path second. The
		// question found later has exactly one attachment, so the test expects only the file to
		// become one.
		Bimp.mBitmapList.add("drawable://" + R.drawable.icon_addpic_unfocused);
		Bimp.mBitmapList.add(photo.getPath());
		((EditText) ask.findViewById(R.id.post_sub)).setText("宝宝高烧抽搐了怎么办？");
		ask.findViewById(R.id.send).performClick();
		settle();

		assertEquals(ask.getString(R.string.post_success), ShadowToast.getTextOfLatestToast());
		// 50 coins less the 20 reward leaves 30 on the server-side account.
		assertEquals(30, asker.coins);
		// the app's own count drops by the reward, and the reward screen closes behind the ask screen
		assertEquals(30, UserHelper.getUser().getCoins());
		// Hands the ask screen's result code and data to the reward screen, as the framework would
		// when the ask screen closes. The reward screen must then be finishing.
		shadowOf(pre).receiveResult(intent, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
		assertTrue(pre.isFinishing());
		// A fresh reward screen must show the lowered balance, so the app keeps the new count
		// beyond the screen that spent it.
		PreSelectQuestionType again = Robolectric.buildActivity(PreSelectQuestionType.class).setup().get();
		assertEquals("30", text(again, R.id.myGold));
		// Searching one word of the question finds exactly that question. It carries the reward,
		// board, stage and baby birthday that the ask screen sent along.
		List<Question> found = GsonHelper.gsonToObj(new GetSearch(asker.uid, asker.token, "抽搐", 0, 20).getConnect()
				.getResult(), SearchResult.class).getResultList();
		assertEquals(1, found.size());
		assertEquals(20, found.get(0).getReward().intValue());
		assertEquals(1L, found.get(0).getBoardId().longValue());
		assertEquals(3, found.get(0).getBbStatus().intValue());
		assertEquals("2024-05-01", found.get(0).getBabyBirthday());
		assertEquals(1, found.get(0).getAttachmentList().size());
	}

	@Test
	public void answerAdoptThankAndFavourite() throws Exception {
		Account asker = signIn(100);
		// 50 of the asker's 100 coins are put up as the reward.
		String questionId = ask(asker, "一岁宝宝吃什么辅食好？", 50);
		Account helper = server.store.newAccount();
		helper.nickname = "热心妈妈";
		Account other = server.store.newAccount();
		other.nickname = "路过妈妈";

		// two others answer through the detail screen
		for (Account answerer : new Account[] { helper, other }) {
			// Each answerer signs in before the screen opens, so the answer is posted under that
			// account. The answer text ends with the nickname so the rows can be told apart.
			signIn(answerer);
			QuestionDetailActivity activity = openDetail(questionId);
			assertEquals("一岁宝宝吃什么辅食好？", text(activity, R.id.question_detail_des_tv));
			((EditText) activity.findViewById(R.id.question_detail_send_et)).setText("米粉和菜泥，" + answerer.nickname);
			activity.findViewById(R.id.question_detail_send_layout).performClick();
			settle();
		}
		// Both answers are counted, read as the asker.
		assertEquals(2, detail(asker, questionId).getCommentCount());

		// the asker adopts the first answer, thanks the second and keeps the question
		signIn(asker);
		QuestionDetailActivity activity = openDetail(questionId);
		// Answers are listed in posting order, so row 0 is the helper's.
		assertEquals("米粉和菜泥，热心妈妈", ((TextView) answerRow(activity, 0).findViewById(R.id.subjectTv)).getText().toString());
		// The reply button opens a popup with the adopt and thank options. Adopting then asks for
		// confirmation in a dialog, whose button is found by its text.
		answerRow(activity, 0).findViewById(R.id.replyTv).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.adopt_layout).performClick();
		ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		clickText(buttons, "采纳");
		settle();
		assertEquals(activity.getString(R.string.tip_adopt_success), ShadowToast.getTextOfLatestToast());
		// After adopting, the helper's coin count equals the question's 50-coin reward.
		assertEquals(50, helper.coins);
		assertEquals(1, detail(asker, questionId).getBestAnswerStatus().intValue());

		// Thanking uses the same popup on the second answer and needs no confirming dialog.
		answerRow(activity, 1).findViewById(R.id.replyTv).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.appreate_layout).performClick();
		settle();
		assertEquals(activity.getString(R.string.tip_thanks_success), ShadowToast.getTextOfLatestToast());

		// The ask detail prefix is stored before the share button is tapped, pointing at the test
		// server's ask pages.
		LightDBHelper.setAskDetailPrefix(server.getPrefix() + "html/ask/", activity);
		activity.findViewById(R.id.question_detail_bottom_share_iv).performClick();
		// The favourite button lives in the share popup; after it, the server reports the question
		// as favoured for the asker.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menutop_favor_img).performClick();
		settle();
		assertEquals(1, detail(asker, questionId).getIsFav().intValue());
		Intent intent = new Intent(activity, QuestionFavsActivity.class);
		// The favourites screen is given, in this extra, the user whose favourites it lists.
		intent.putExtra("user", UserHelper.getUser());
		QuestionFavsActivity favs = Robolectric.buildActivity(QuestionFavsActivity.class, intent).setup().get();
		settle();
		assertTrue(shows(favs.getWindow().getDecorView(), "一岁宝宝吃什么辅食好？"));
	}

	/** An answer needs 2 characters; an empty question (under 6) is refused before any upload. */
	@Test
	public void emptyAnswerAndQuestionAreRefused() throws Exception {
		// No coins and a reward of 0, so nothing in this test depends on coins.
		Account asker = signIn(0);
		String questionId = ask(asker, "宝宝几个月会翻身？", 0);
		QuestionDetailActivity activity = openDetail(questionId);
		((EditText) activity.findViewById(R.id.question_detail_send_et)).setText("嗯");
		activity.findViewById(R.id.question_detail_send_layout).performClick();
		settle();
		assertEquals(activity.getString(R.string.longer_input), ShadowToast.getTextOfLatestToast());
		assertEquals(0, detail(asker, questionId).getCommentCount());

		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		((EditText) ask.findViewById(R.id.post_sub)).setText("  翻身  ");
		ask.findViewById(R.id.send).performClick();
		settle();
		assertEquals(ask.getString(R.string.post_empty), ShadowToast.getTextOfLatestToast());
	}

	/** Leaving the ask screen keeps the text as a draft; the next ask screen starts from it. */
	@Test
	public void askDraftComesBack() throws Exception {
		signIn(0);
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		((EditText) ask.findViewById(R.id.post_sub)).setText("宝宝晚上总是哭闹");
		// Cancel finishes the screen. The draft outlives it, and the next ask screen, built with
		// no extras, reads it back.
		ask.findViewById(R.id.cancel).performClick();
		assertTrue(ask.isFinishing());
		AskActivity again = Robolectric.buildActivity(AskActivity.class).setup().get();
		assertEquals("宝宝晚上总是哭闹", text(again, R.id.post_sub));
	}

	@Test
	public void questionBoardListsNewestAndHot() throws Exception {
		Account asker = signIn(0);
		// This question will get an answer and the second stays unanswered; that difference is
		// what separates the hot page from the newest.
		String answered = ask(asker, "湿疹怎么护理？", 0);
		ask(asker, "夜奶要断吗？", 0);
		// signIn(0) both creates the helper and makes it the current login for opening the detail
		// screen.
		Account helper = signIn(0);
		openDetail(answered);
		// answer through the app's own call
		signIn(asker);
		// The answer is posted with the helper's uid and token while the asker is signed in, so
		// the board below is read as the asker. The JSON is written by hand, with an answer id
		// derived from the question id.
		new talmero.baobaowd.serverinterface.SendAnswer(helper.uid, helper.token, "{\"answerId\":\"a-" + answered
				+ "\",\"questionId\":\"" + answered + "\",\"content\":\"保湿\"}").postConnect();

		QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
		settle();
		// Pager child 0 is the newest page and child 1 is the hot page.
		View pages = activity.findViewById(R.id.vPager);
		assertTrue(shows(((ViewGroup) pages).getChildAt(0), "夜奶要断吗？"));
		assertTrue(shows(((ViewGroup) pages).getChildAt(0), "湿疹怎么护理？"));
		activity.findViewById(R.id.hot_tv).performClick();
		settle();
		View hot = ((ViewGroup) pages).getChildAt(1);
		assertTrue(shows(hot, "湿疹怎么护理？"));
		// The unanswered question is absent from hot, so the hot page does not simply list every
		// question.
		assertTrue(!shows(hot, "夜奶要断吗？"));

		// a question asked while the list is open shows on the newest page at once
		AskActivity ask = Robolectric.buildActivity(AskActivity.class).setup().get();
		((EditText) ask.findViewById(R.id.post_sub)).setText("宝宝几个月能坐稳？");
		// Sent while the QuestionActivity above is still alive; its newest page is checked without
		// rebuilding that activity.
		ask.findViewById(R.id.send).performClick();
		settle();
		assertTrue(shows(((ViewGroup) pages).getChildAt(0), "宝宝几个月能坐稳？"));
	}

	/** Asks in this board, as AskActivity sends a question with the city and baby birthday of the board it came from. */
	private static void ask(Account asker, String content, long boardId, String city, String birthday) {
		// Unlike the reward ask above, the reply code is not checked. Board, city and birthday go
		// into the question itself.
		Question question = new Question(UUID.randomUUID().toString(), 0L, content, asker.uid, "2024-05-01 10:00:00", 0, 0,
				(byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, 0L, (byte) 0, (byte) 0, 0L, 0, boardId,
				city, 0, birthday, (byte) 0);
		new CreateQuestion(asker.uid, asker.token, GsonFactory.getGsonInstance().toJson(question)).postConnect();
	}

	/** A board's question list, opened as the board opens it with its city and baby birthday. */
	private static BoardQuestionsActivity boardQuestions(long boardId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardQuestionsActivity.class);
		intent.putExtra("BoardId", boardId);
		// Every list is opened with this same city and birthday, so the filters below are measured
		// against these two values.
		intent.putExtra("city", "上海市-上海市");
		intent.putExtra("bbbirthday", "2024-03-05");
		BoardQuestionsActivity activity = Robolectric.buildActivity(BoardQuestionsActivity.class, intent).setup().get();
		settle();
		return activity;
	}

	/** The same-city board keeps the questions of its city, the same-age board those of its birth month; a question
	 * asked from the list stays in it. */
	@Test
	public void boardQuestionsFilteredByCityAndAge() throws Exception {
		Account asker = signIn(0);
		// One question per case, each with its other field set the opposite way, so only one
		// filter can explain each result.
		ask(asker, "上海哪家医院儿科好？", 16L, "上海市-上海市", "2023-01-09");
		ask(asker, "北京哪家医院儿科好？", 16L, "北京市-北京市", "2024-03-05");
		ask(asker, "三月宝宝会抬头了吗？", 17L, "北京市-北京市", "2024-03-20");
		ask(asker, "四月宝宝睡得好吗？", 17L, "上海市-上海市", "2024-04-05");
		// On the same-city board, the Shanghai question shows even though its birthday differs.
		// The other city's question is hidden even though its birthday is the list's own.
		View sameCity = boardQuestions(16L).findViewById(R.id.lv_baby_aques_list);
		assertTrue(shows(sameCity, "上海哪家医院儿科好？"));
		assertTrue(!shows(sameCity, "北京哪家医院儿科好？"));
		// On the same-age board, a birthday in the list's month but on another day still matches,
		// and the next month does not, whatever the city.
		View sameAge = boardQuestions(17L).findViewById(R.id.lv_baby_aques_list);
		assertTrue(shows(sameAge, "三月宝宝会抬头了吗？"));
		assertTrue(!shows(sameAge, "四月宝宝睡得好吗？"));

		BoardQuestionsActivity list = boardQuestions(16L);
		// Asking from the list goes through the reward screen. The new question must then appear
		// in a freshly opened board 16 list, so the board and city travel along with the intents.
		list.findViewById(R.id.iv_fra_bd_ask_icon).performClick();
		PreSelectQuestionType pre = Robolectric.buildActivity(PreSelectQuestionType.class, shadowOf(list).getNextStartedActivity()).setup().get();
		pre.findViewById(R.id.reward_first).performClick();
		AskActivity ask = Robolectric.buildActivity(AskActivity.class, shadowOf(pre).getNextStartedActivity()).setup().get();
		((EditText) ask.findViewById(R.id.post_sub)).setText("上海哪里有早教班？");
		ask.findViewById(R.id.send).performClick();
		settle();
		assertTrue(shows(boardQuestions(16L).findViewById(R.id.lv_baby_aques_list), "上海哪里有早教班？"));
	}

	/** Doctor questions are those a counsellor answered; asking one needs 100 coins. */
	@Test
	public void askADoctorNeedsHundredCoins() throws Exception {
		Account asker = signIn(0);
		String questionId = ask(asker, "宝宝黄疸多久退？", 0);
		ask(asker, "宝宝几点睡觉好？", 0);
		Account doctor = server.store.newAccount();
		doctor.isCounsellor = 1;
		// Posted directly as the doctor account, whose isCounsellor is 1; the other question gets
		// no answer.
		new talmero.baobaowd.serverinterface.SendAnswer(doctor.uid, doctor.token, "{\"answerId\":\"d-" + questionId
				+ "\",\"questionId\":\"" + questionId + "\",\"content\":\"多晒太阳\"}").postConnect();

		DoctorQuestionActivity activity = Robolectric.buildActivity(DoctorQuestionActivity.class).setup().get();
		settle();
		View list = activity.findViewById(R.id.activity_doctor_question_listview);
		assertTrue(shows(list, "宝宝黄疸多久退？"));
		assertTrue(!shows(list, "宝宝几点睡觉好？"));
		// With zero coins, the ask button starts nothing.
		activity.findViewById(R.id.ask_iv).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A new account with 100 coins is signed in while the same doctor screen stays open. The
		// same button now starts the ask screen, so the coins are read at the click.
		signIn(100);
		activity.findViewById(R.id.ask_iv).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AskActivity.class.getName(), intent.getComponent().getClassName());
		// The ask screen learns that the question is for a doctor through the "from" extra.
		assertEquals("doctor", intent.getStringExtra("from"));
	}

	@Test
	public void searchFindsQuestionsByTheirWords() throws Exception {
		Account asker = signIn(0);
		ask(asker, "宝宝咳嗽有痰怎么办", 0);
		ask(asker, "宝宝便秘吃什么", 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		// The search opens from the main screen's list header.
		main.findViewById(R.id.main_fragment_listview_header_search_img).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(QuestionSearchActivity.class.getName(), intent.getComponent().getClassName());
		QuestionSearchActivity activity = Robolectric.buildActivity(QuestionSearchActivity.class, intent).setup().get();
		EditText words = (EditText) activity.findViewById(R.id.MyEditText);
		// Two words separated by a space. The search runs on the keyboard's search action, not on
		// a button.
		words.setText("咳嗽 有痰");
		words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		View list = activity.findViewById(R.id.lv_answer);
		assertTrue(shows(list, "宝宝咳嗽有痰怎么办"));
		// The other question shares neither word and must not show.
		assertTrue(!shows(list, "宝宝便秘吃什么"));
	}

	/** A reply to an answer goes up as an answer that quotes it, and the detail shows the quote. */
	@Test
	public void replyToAnAnswer() throws Exception {
		Account asker = signIn(0);
		String questionId = ask(asker, "宝宝长牙发烧正常吗？", 0);
		// The helper is signed in last, so the detail screen posts the answer as the helper.
		Account helper = signIn(0);
		QuestionDetailActivity detail = openDetail(questionId);
		((EditText) detail.findViewById(R.id.question_detail_send_et)).setText("低烧正常");
		detail.findViewById(R.id.question_detail_send_layout).performClick();
		settle();

		signIn(asker);
		detail = openDetail(questionId);
		ListView list = (ListView) detail.findViewById(R.id.question_detail_listview);
		Intent intent = new Intent(detail, ReplyActivity.class);
		// Adapter item 1 is the first answer, since item 0 is the question header. The whole
		// answer object is passed to the reply screen.
		intent.putExtra("answer", (Answer) list.getAdapter().getItem(1));
		ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
		((EditText) reply.findViewById(R.id.reply_edittext)).setText("超过38度呢？");
		reply.findViewById(R.id.reply_send_layout).performClick();
		settle();
		assertTrue(reply.isFinishing());
		// The reply counts as a second answer on the question, read here as the helper.
		assertEquals(2, detail(helper, questionId).getCommentCount());
		detail = openDetail(questionId);
		// The reply is answer index 1, and its quoted line shows the answer it replied to.
		assertEquals("低烧正常", ((TextView) answerRow(detail, 1).findViewById(R.id.questionTv)).getText().toString());
	}

	/** Whether the view, or an item of an adapter view inside it, shows this text. */
	private static boolean shows(View view, String text) {
		// A TextView matches only on its exact full text, not on a substring.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		// An adapter view's items are laid out fresh from its adapter, so every item counts,
		// whether on screen or not. An adapter view without an adapter falls through to the plain
		// ViewGroup walk below.
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (shows(list.getAdapter().getView(i, null, list), text)) {
					return true;
				}
			}
			// Returns here so the adapter view's current children, already covered by its items,
			// are not walked a second time.
			return false;
		}
		// Any other group is searched depth first through its children.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean clickText(View view, String text) {
		// Clicks the first TextView, depth first, whose full text matches, and reports whether
		// performClick handled the click. If a match's click is not handled, the walk goes on.
		// Unlike shows, it never looks inside adapter items, only at current children.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
