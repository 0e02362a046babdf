/*
 * Tests the message centre, the new-message hub and private letters. The tests create the data
 * through the app's own server requests: questions, answers, letters, follows, topics and replies.
 * They then sign in as each party in turn and read it back in the UI. Navigation follows the
 * intents that clicks start: next() takes the next started intent and open() builds and settles
 * the target activity from it. Buttons in dialogs and popups are pressed by their label through
 * clickText().
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.LetterDetailActivity;
import talmero.baobaowd.activity.LetterFriendsActivity;
import talmero.baobaowd.activity.LetterListActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.MessageCenterActivity;
import talmero.baobaowd.activity.NewestToastActivity;
import talmero.baobaowd.activity.ReportActivity;
import talmero.baobaowd.activity.SendLetterActivity;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.CreatePostReply;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.serverinterface.GetLetters;
import talmero.baobaowd.serverinterface.SendLetter;
import talmero.baobaowd.serverinterface.SendAnswer;

/**
 * Messages: message centre, new-message hub, private letters.
 */
public class MessageTest extends AppTestBase {

	/**
	 * The uid suffix keeps nicknames unique. The block test relies on this when it compares a
	 * toast against a nickname.
	 */
	private static Account account(String nickname) {
		Account account = server.store.newAccount();
		account.nickname = nickname + account.uid;
		return account;
	}

	/**
	 * Builds a User holding only uid and nickname. It is passed as the "user" extra of the letter
	 * screens.
	 */
	private static User user(Account account) {
		User user = new User();
		user.setUid(account.uid);
		user.setNickname(account.nickname);
		return user;
	}

	/** Asks (asker) and answers (helper) through the app's own calls; returns the answer id. */
	private static String askAndAnswer(Account asker, Account helper, String content) {
		// Random question and answer ids let a test call this twice, as the hub test does, without
		// the ids clashing.
		String questionId = UUID.randomUUID().toString();
		ResultDTO result = new CreateQuestion(asker.uid, asker.token, "{\"questionId\":\"" + questionId
				+ "\",\"content\":\"宝宝咳嗽怎么办\",\"reward\":0}").postConnect();
		// The server answers code "0" on success. Asserting it here stops a test at the failing
		// request rather than at a later empty list.
		assertEquals("0", result.getCode());
		String answerId = UUID.randomUUID().toString();
		result = new SendAnswer(helper.uid, helper.token, "{\"answerId\":\"" + answerId + "\",\"questionId\":\""
				+ questionId + "\",\"content\":\"" + content + "\"}").postConnect();
		assertEquals("0", result.getCode());
		return answerId;
	}

	/**
	 * The intent may be null; MainActivity is opened that way. Each activity is settled before it
	 * is returned, so its first load has finished.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/**
	 * Robolectric removes the intent it returns, so each click's intent can be taken only once and
	 * must be taken before the next click.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The list's row (row 0 is the header). */
	private static View row(ListView list, int index) {
		return list.getAdapter().getView(index + 1, null, list);
	}

	private static int rows(ListView list) {
		// Counts only data rows. For a list with one header and no footer, an adapter count of 2
		// gives 1.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Searches depth-first for a TextView whose text equals the label and clicks it. If that click
	 * reports false, the search goes on through the remaining siblings.
	 */
	private static boolean clickText(View view, String text) {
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

	@Test
	public void messageCentreListsRepliesThanksAndBestAnswers() throws Exception {
		Account asker = account("妈妈");
		Account helper = account("医生");
		// The answer exists before the asker signs in, so the first load of the message tab
		// already holds it.
		askAndAnswer(asker, helper, "多喝温水");
		signIn(asker);
		MainActivity main = open(MainActivity.class, null);
		// Opens the message tab, whose entries start the message-centre list screens.
		main.findViewById(R.id.rl_main_message).performClick();
		settle();
		main.findViewById(R.id.reply_rl).performClick();
		MessageCenterActivity replies = open(MessageCenterActivity.class, next(main));
		ListView list = (ListView) replies.findViewById(R.id.listview);
		assertEquals(1, rows(list));
		View reply = row(list, 0);
		assertEquals("多喝温水", text(reply, R.id.subject_tv));
		// Thanking and adopting are done from the reply row itself; each shows its own success
		// toast.
		reply.findViewById(R.id.apprecation_count_tv).performClick();
		settle();
		assertEquals(replies.getString(R.string.send_thanks_success), ShadowToast.getTextOfLatestToast());
		reply.findViewById(R.id.adopt_tv).performClick();
		// Adopting asks for confirmation in a dialog, and the button is found by its label inside
		// the dialog content.
		clickText(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "采纳");
		settle();
		assertEquals(replies.getString(R.string.adopt_success), ShadowToast.getTextOfLatestToast());

		// 回答者收到感谢和采纳
		signIn(helper);
		main = open(MainActivity.class, null);
		main.findViewById(R.id.rl_main_message).performClick();
		settle();
		// After the adopt, the helper's message tab shows the hint formatted with a count of 1.
		assertEquals(String.format(main.getString(R.string.adoptdetailhint), 1), text(main.findViewById(R.id.fl_main), R.id.adopt_tv));
		main.findViewById(R.id.thank_rl).performClick();
		list = (ListView) open(MessageCenterActivity.class, next(main)).findViewById(R.id.listview);
		assertEquals(1, rows(list));
		main.findViewById(R.id.adopt_rl).performClick();
		list = (ListView) open(MessageCenterActivity.class, next(main)).findViewById(R.id.listview);
		assertEquals(1, rows(list));

		// 系统消息，别人回复我的帖子
		Map<String, Object> message = new HashMap<String, Object>();
		message.put("seqId", 1);
		message.put("messageId", 1);
		message.put("uid", helper.uid);
		message.put("timestamp", System.currentTimeMillis());
		message.put("contentObject", "欢迎来到宝宝问答");
		server.store.messages.systemMessages.add(message);
		main.findViewById(R.id.sys_msg_rl).performClick();
		list = (ListView) open(MessageCenterActivity.class, next(main)).findViewById(R.id.listview);
		assertEquals(1, rows(list));
		String topicId = UUID.randomUUID().toString();
		// The helper posts a topic and the asker replies to it, so the helper has exactly one
		// reply to their topic.
		assertEquals("0", new CreatePostTopic(helper.uid, helper.token, "{\"topicId\":\"" + topicId
				+ "\",\"boardId\":2,\"title\":\"夜奶怎么断\"}").postConnect().getCode());
		assertEquals("0", new CreatePostReply(asker.uid, asker.token, "{\"postId\":\"p1\",\"topicId\":\"" + topicId
				+ "\",\"content\":\"慢慢来\"}").postConnect().getCode());
		main.findViewById(R.id.topic_reply_rl).performClick();
		list = (ListView) open(MessageCenterActivity.class, next(main)).findViewById(R.id.listview);
		assertEquals(1, rows(list));
	}

	@Test
	public void newestHubCountsRiseWithNewMessagesAndFallWhenRead() throws Exception {
		Account asker = account("妈妈");
		Account helper = account("医生");
		askAndAnswer(asker, helper, "先量体温");
		// A letter from the helper arrives before the hub opens, so both the reply badge and the
		// letter badge start at 1.
		assertEquals("0", new SendLetter(helper.uid, helper.token, asker.uid, "您好").postConnect().getCode());
		signIn(asker);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestToastActivity.class);
		// Opening the hub as it is opened from a notification.
		intent.putExtra("from", "notify");
		NewestToastActivity hub = open(NewestToastActivity.class, intent);
		assertEquals("1", text(hub.getWindow().getDecorView(), R.id.reply_new_count_tv));
		assertEquals("1", text(hub.getWindow().getDecorView(), R.id.letter_new_count_tv));
		assertEquals(View.GONE, hub.findViewById(R.id.thank_new_count_tv).getVisibility());

		// 打开回复列表即已读
		hub.findViewById(R.id.reply_rl).performClick();
		Intent replies = next(hub);
		// The reply entry asks the message centre for MessageType 2.
		assertEquals(2, replies.getIntExtra("MessageType", 0));
		open(MessageCenterActivity.class, replies);
		// Opening a list marks its messages read, and the hub's badge for it hides.
		assertEquals(View.GONE, hub.findViewById(R.id.reply_new_count_tv).getVisibility());
		hub.findViewById(R.id.letter_rl).performClick();
		open(LetterListActivity.class, next(hub));
		assertEquals(View.GONE, hub.findViewById(R.id.letter_new_count_tv).getVisibility());

		// 再有新回答时重新计数，已读的不再计入
		askAndAnswer(asker, helper, "多休息");
		hub = open(NewestToastActivity.class, intent);
		assertEquals("1", text(hub.getWindow().getDecorView(), R.id.reply_new_count_tv));
		assertEquals(View.GONE, hub.findViewById(R.id.letter_new_count_tv).getVisibility());
	}

	@Test
	public void lettersBothWaysDeleteAndBlock() throws Exception {
		Account mother = account("妈妈");
		Account friend = account("朋友");
		// The friends list shows the accounts the user follows, so the follow comes first.
		assertEquals("0", new CreateFollower(mother.uid, mother.token, friend.uid).postConnect().getCode());
		signIn(mother);
		MainActivity main = open(MainActivity.class, null);
		main.findViewById(R.id.rl_main_message).performClick();
		settle();
		main.findViewById(R.id.newest_toast_activity_write_tv).performClick();
		LetterFriendsActivity friends = open(LetterFriendsActivity.class, next(main));
		ListView list = (ListView) friends.findViewById(R.id.letter_friends_lv);
		assertEquals(1, rows(list));
		// List position 1 is the first data row, after the header.
		list.performItemClick(row(list, 0), 1, 0);
		LetterDetailActivity detail = open(LetterDetailActivity.class, next(friends));
		// An empty letter is refused with a toast and nothing is sent.
		detail.findViewById(R.id.send_layout).performClick();
		assertEquals(detail.getString(R.string.lettercontentrole), ShadowToast.getTextOfLatestToast());
		((EditText) detail.findViewById(R.id.edit_text)).setText("周末一起去公园吗");
		detail.findViewById(R.id.send_layout).performClick();
		settle();
		assertEquals(detail.getString(R.string.sendsuccess), ShadowToast.getTextOfLatestToast());
		// The sent letter shows at once in the conversation.
		assertEquals(1, ((ListView) detail.findViewById(R.id.lt_detail_list)).getAdapter().getCount());

		// 对方在私信列表里看到并回复
		signIn(friend);
		main = open(MainActivity.class, null);
		main.findViewById(R.id.rl_main_message).performClick();
		settle();
		main.findViewById(R.id.letter_rl).performClick();
		LetterListActivity letters = open(LetterListActivity.class, next(main));
		list = (ListView) letters.findViewById(R.id.letter_list_lv);
		assertEquals(1, rows(list));
		assertEquals("周末一起去公园吗", text(row(list, 0), R.id.qiuzhuadapter_questiontv));
		list.performItemClick(row(list, 0), 1, 0);
		detail = open(LetterDetailActivity.class, next(letters));
		ListView mails = (ListView) detail.findViewById(R.id.lt_detail_list);
		assertEquals(1, mails.getAdapter().getCount());
		((EditText) detail.findViewById(R.id.edit_text)).setText("好呀");
		detail.findViewById(R.id.send_layout).performClick();
		settle();
		assertEquals(2, mails.getAdapter().getCount());
		// 长按对方的私信：举报打开举报页，屏蔽对方
		View letter = mails.getAdapter().getView(0, null, mails).findViewById(R.id.letterdetailadapter_othervaluelayout);
		letter.performLongClick();
		// The long-press menu is a popup window, reached through the application's shadow.
		clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报");
		Intent report = next(detail);
		assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
		// The report screen is given the sender of the pressed letter as the account to report.
		assertEquals(mother.uid.longValue(), report.getLongExtra("toUid", 0));
		letter.performLongClick();
		clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "屏蔽");
		settle();
		// The block toast is the blocked account's nickname followed by the success text.
		assertEquals(mother.nickname + detail.getString(R.string.shield_user_suceess), ShadowToast.getTextOfLatestToast());

		// 发信人删除整个会话：只从自己这边删除
		signIn(mother);
		letters = open(LetterListActivity.class, null);
		list = (ListView) letters.findViewById(R.id.letter_list_lv);
		assertEquals("好呀", text(row(list, 0), R.id.qiuzhuadapter_questiontv));
		// The long-click listener is called directly, with list position 1 for the first data row.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 1, 0);
		clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
		settle();
		assertEquals(0, rows(list));
		// The mother's letters come back as an empty JSON array, while the friend still holds the
		// conversation.
		assertEquals("[]", new GetLetters(mother.uid, mother.token, 0, 0).getConnect().getResult());
		assertTrue(new GetLetters(friend.uid, friend.token, 0, 0).getConnect().getResult().contains("好呀"));

		// 被对方屏蔽后发不出
		Intent intent = new Intent(letters, LetterDetailActivity.class);
		intent.putExtra("user", user(friend));
		detail = open(LetterDetailActivity.class, intent);
		((EditText) detail.findViewById(R.id.edit_text)).setText("还在吗");
		detail.findViewById(R.id.send_layout).performClick();
		settle();
		assertEquals(detail.getString(R.string.sendfailed), ShadowToast.getTextOfLatestToast());
		// 没发出去的字留作草稿，只在写给的那个人的会话里出现
		detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A conversation with a third account must open empty, while the friend's conversation
		// gets the draft back.
		Intent other = new Intent(letters, LetterDetailActivity.class).putExtra("user", user(account("邻居")));
		assertEquals("", ((EditText) open(LetterDetailActivity.class, other).findViewById(R.id.edit_text)).getText().toString());
		assertEquals("还在吗", ((EditText) open(LetterDetailActivity.class, intent).findViewById(R.id.edit_text)).getText().toString());
	}

	@Test
	public void sendLetterScreenChecksTextAndSends() throws Exception {
		Account mother = account("妈妈");
		Account friend = account("朋友");
		signIn(mother);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendLetterActivity.class);
		intent.putExtra("user", user(friend));
		SendLetterActivity send = open(SendLetterActivity.class, intent);
		EditText edit = (EditText) send.findViewById(R.id.edit_text);
		edit.setText("你好");
		send.findViewById(R.id.send_layout).performClick();
		settle();
		// A too-short letter is refused, and the screen stays open for another try.
		assertEquals(send.getString(R.string.data_invalid), ShadowToast.getTextOfLatestToast());
		assertFalse(send.isFinishing());
		edit.setText("明天的讲座您去吗");
		// The counter shows length over limit. The new text has 8 characters, so it reads "8/600".
		assertEquals("8/600", text(send.getWindow().getDecorView(), R.id.tv_allow_count));
		send.findViewById(R.id.send_layout).performClick();
		settle();
		assertEquals(send.getString(R.string.reply_success), ShadowToast.getTextOfLatestToast());
		// A successful send closes the screen, and the letter reaches the friend's list on the
		// server.
		assertTrue(send.isFinishing());
		assertTrue(new GetLetters(friend.uid, friend.token, 0, 0).getConnect().getResult().contains("明天的讲座您去吗"));
	}
}
