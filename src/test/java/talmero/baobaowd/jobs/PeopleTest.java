/*
 * Exercises the app's social screens under Robolectric against the test server, then checks both
 * what the screens show and what the server store holds. Each test makes fresh accounts in
 * server.store and seeds follows, blocks or answers with the app's own request classes. It then
 * signs in one account and opens an activity, passing a User in the "user" extra. Views are
 * clicked through helpers that call settle() afterwards, so assertions see the outcome of the
 * requests a click starts. The last test skips the screens and checks the server's counts and
 * refusals directly.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.AttentionsActivity;
import talmero.baobaowd.activity.FansActivity;
import talmero.baobaowd.activity.LetterDetailActivity;
import talmero.baobaowd.activity.PersonCenterActivity;
import talmero.baobaowd.activity.ReportActivity;
import talmero.baobaowd.activity.ShieldManagerActivity;
import talmero.baobaowd.activity.TalentsActivity;
import talmero.baobaowd.data.FansAttentions;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.serverinterface.DeleteFollower;
import talmero.baobaowd.serverinterface.GetFollowCount;
import talmero.baobaowd.serverinterface.SendAnswer;
import talmero.baobaowd.serverinterface.SendLetter;
import talmero.baobaowd.serverinterface.ShieldUser;
import talmero.baobaowd.util.UserHelper;

/**
 * Talents and following, another user's profile, following and fans lists, the blacklist.
 */
public class PeopleTest extends AppTestBase {

	/** No followed users are left in the app's static map by earlier tests. */
	@Before
	public void clearFollowMap() {
		// Runs before every test, so each one starts with an empty map whatever order the tests
		// run in.
		UserHelper.clearAttentionUsers();
	}

	private static Account account(String name) {
		Account account = server.store.newAccount();
		// The uid suffix keeps nicknames distinct even though every test reuses names such as
		// "妈妈", so a nickname shown on screen identifies exactly one account.
		account.nickname = name + account.uid;
		return account;
	}

	/** The user as the server's lists hand it to the app (followStatus seen by the signed-in user). */
	private static User shown(Account account) {
		// Only uid, nickname and a zero followStatus are filled; every other field keeps the User
		// default.
		User user = new User();
		user.setUid(account.uid);
		user.setNickname(account.nickname);
		user.setFollowStatus((byte) 0);
		return user;
	}

	private static <T extends Activity> T open(Class<T> type, User user) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Screens that list people rather than show one, such as the talents list and the
		// blacklist, are opened with null and get no extra.
		if (user != null) {
			intent.putExtra("user", user);
		}
		// setup() runs the activity through its creation lifecycle before settle() waits for the
		// requests it starts.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	private static void answer(Account asker, Account answerer) {
		String questionId = UUID.randomUUID().toString();
		// Each request must return code "0", so a failed seed stops the test here and not at a
		// later, unrelated assertion; the fresh UUIDs mean two calls make two separate questions
		// and answers.
		assertEquals("0", new CreateQuestion(asker.uid, asker.token,
				"{\"questionId\":\"" + questionId + "\",\"content\":\"宝宝发烧怎么办\",\"reward\":0}").postConnect().getCode());
		assertEquals("0", new SendAnswer(answerer.uid, answerer.token, "{\"answerId\":\"" + UUID.randomUUID()
				+ "\",\"questionId\":\"" + questionId + "\",\"content\":\"多喝水\"}").postConnect().getCode());
	}

	private static Set<Long> follows(Account account) {
		// The store has no entry for an account that never followed anyone; the empty set lets
		// callers use contains and isEmpty without a null check.
		Set<Long> follows = server.store.follows.get(account.uid);
		return follows != null ? follows : Collections.<Long>emptySet();
	}

	private static FansAttentions counts(Account viewer, Account account) {
		// The viewer's credentials make the request; counts(me, me).getFo() is me's own following
		// count and counts(me, other).getFans() is other's fan count.
		ResultDTO result = new GetFollowCount(viewer.uid, viewer.token, account.uid).getConnect();
		return GsonHelper.gsonToObj(result.getResult(), FansAttentions.class);
	}

	/** The row (as the list lays it out) whose item is about this uid, or -1. */
	private static int row(ListView list, long uid) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// A Follower holds both sides of a follow, so toUser is taken when toUid is the uid
			// sought and the follower side otherwise; the one helper therefore finds rows in both
			// the following list and the fans list. Items of any other type are skipped.
			User user = item instanceof TalentDTO ? ((TalentDTO) item).getUser()
					: item instanceof Follower ? (((Follower) item).getToUid() == uid ? ((Follower) item).getToUser()
							: ((Follower) item).getUser()) : item instanceof User ? (User) item : null;
			if (user != null && user.getUid() == uid) {
				return i;
			}
		}
		return -1;
	}

	private static TextView button(ListView list, int row, int id) {
		// A fresh row is built with a null convertView on every call, so a label read after a
		// click reflects the adapter's current data rather than a view captured before the click.
		return (TextView) list.getAdapter().getView(row, null, list).findViewById(id);
	}

	private static void click(View view) throws Exception {
		view.performClick();
		settle();
	}

	/** Talents ranked by answers; following and unfollowing from a row changes the server's follows. */
	@Test
	public void followAndUnfollowTalent() throws Exception {
		Account me = account("妈妈");
		Account busy = account("达人");
		Account quiet = account("新人");
		// Busy answers twice and quiet once, so a ranking by answers must place busy's row above
		// quiet's, as the next assertion checks.
		answer(me, busy);
		answer(me, busy);
		answer(me, quiet);
		signIn(me);

		TalentsActivity activity = open(TalentsActivity.class, null);
		ListView list = (ListView) activity.findViewById(R.id.refresh_list);
		int busyRow = row(list, busy.uid);
		assertTrue(busyRow >= 0 && busyRow < row(list, quiet.uid));

		// The same button toggles: this first click follows and the second one unfollows, each
		// checked on the server and on a re-read label.
		click(button(list, busyRow, R.id.attention_tv));
		assertEquals(Collections.singleton(busy.uid), follows(me));
		assertEquals(activity.getString(R.string.attentioned), button(list, busyRow, R.id.attention_tv).getText().toString());

		click(button(list, busyRow, R.id.attention_tv));
		assertTrue(follows(me).isEmpty());
		assertEquals(activity.getString(R.string.attention), button(list, busyRow, R.id.attention_tv).getText().toString());
	}

	/** Another user's page shows their counts, follows them, opens a letter, blocks them and reports them. */
	@Test
	public void otherUsersProfile() throws Exception {
		Account me = account("妈妈");
		Account other = account("邻居");
		Account fan = account("粉丝");
		// Fan follows other before me signs in, so other's page must show exactly one fan, and
		// this is checked before me follows.
		assertEquals("0", new CreateFollower(fan.uid, fan.token, other.uid).postConnect().getCode());
		signIn(me);

		PersonCenterActivity activity = open(PersonCenterActivity.class, shown(other));
		assertEquals(other.nickname, ((TextView) activity.findViewById(R.id.username_tv)).getText().toString());
		assertEquals("1", ((TextView) activity.findViewById(R.id.fans_count_tv)).getText().toString());
		// None of these controls may be shown when the page belongs to someone else.
		for (int id : new int[] { R.id.pcedituserinfo_tv, R.id.status_change_tv, R.id.pctixian_layout, R.id.my_order_lay,
				R.id.action_back_btn, R.id.my_topic_lay }) {
			assertFalse(activity.findViewById(id).isShown()); // no 编辑资料, rebate, orders, second 返回 or Me-tab entry
		}

		click(activity.findViewById(R.id.attention_tv));
		assertEquals(Collections.singleton(other.uid), follows(me));
		assertEquals(activity.getString(R.string.have_my_attention_tv),
				((TextView) activity.findViewById(R.id.attention_tv)).getText().toString());

		// Only the started intent is checked; the letter screen itself is never built.
		click(activity.findViewById(R.id.user_letter_iv));
		Intent letter = shadowOf(activity).getNextStartedActivity();
		assertEquals(LetterDetailActivity.class.getName(), letter.getComponent().getClassName());
		assertEquals(other.uid, ((User) letter.getParcelableExtra("user")).getUid());

		// The report icon opens a popup; its soi_tv entry blocks the user, which shows a toast of
		// the nickname plus the success text and records the block in the server store.
		click(activity.findViewById(R.id.report_iv));
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		click(popup.getContentView().findViewById(R.id.soi_tv));
		assertEquals(other.nickname + activity.getString(R.string.user_shield_success), ShadowToast.getTextOfLatestToast());
		assertTrue(server.store.people.shields.get(me.uid).contains(other.uid));

		click(activity.findViewById(R.id.report_iv));
		// The roi_tv entry of a second popup starts the report screen, which is built here from
		// that started intent.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.roi_tv));
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		((EditText) report.findViewById(R.id.report_et)).setText("发广告");
		click(report.findViewById(R.id.submit_bt));
		assertTrue(report.isFinishing());
		assertEquals(activity.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
		// Only the newest report is read, so reports already in the store from other tests cannot
		// affect the check.
		assertEquals("发广告", server.store.people.reports.get(server.store.people.reports.size() - 1).get("content"));
	}

	/** On one's own page the background is changed by photo and crop, and uploaded. */
	@Test
	public void changeOwnBackground() throws Exception {
		Account me = account("妈妈");
		signIn(me);
		User self = shown(me);
		PersonCenterActivity activity = open(PersonCenterActivity.class, self);
		// On one's own page the follow, letter, back and status controls are all hidden.
		assertFalse(activity.findViewById(R.id.attention_tv).isShown() || activity.findViewById(R.id.user_letter_iv).isShown());
		assertFalse(activity.findViewById(R.id.action_back_btn).isShown() || activity.findViewById(R.id.status_change_tv).isShown());
		click(activity.findViewById(R.id.other_person_pcbg));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_camera_layout));
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The camera intent names the output file in EXTRA_OUTPUT; since no camera runs, the test
		// writes a real 40 by 30 PNG there itself before reporting success.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// A successful camera result makes the activity start the crop screen for a result; the
		// crop result then returns the image path under "ImgFilePath".
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent clip = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(clip, Activity.RESULT_OK, new Intent().putExtra("ImgFilePath", photo.getPath()));
		settle();
		// The upload sets the account's URL to end in userbg/<uid>.jpg, and the locally stored
		// user must carry the same URL.
		assertTrue(me.bgImageUrl.endsWith("userbg/" + me.uid + ".jpg"));
		assertEquals(me.bgImageUrl, UserHelper.getUser().getBgImageUrl());
	}

	/** One user follows two others, sees them in its following list and itself among their fans; they follow back. */
	@Test
	public void followingAndFansLists() throws Exception {
		Account me = account("妈妈");
		Account first = account("甲");
		Account second = account("乙");
		// Both follows exist on the server before sign-in, so the list can only show them by
		// loading them.
		assertEquals("0", new CreateFollower(me.uid, me.token, first.uid).postConnect().getCode());
		assertEquals("0", new CreateFollower(me.uid, me.token, second.uid).postConnect().getCode());
		signIn(me);

		AttentionsActivity attentions = open(AttentionsActivity.class, shown(me));
		ListView list = (ListView) attentions.findViewById(R.id.list);
		assertNotEquals(-1, row(list, first.uid));
		assertNotEquals(-1, row(list, second.uid));
		// The adapter count includes header and footer rows, so they are subtracted to get the two
		// followed users.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		// Signing in as first switches the viewer: first's fans list shows me with a plain follow
		// label because first does not follow me yet, and following back turns it into the mutual
		// label.
		signIn(first);
		FansActivity fans = open(FansActivity.class, shown(first));
		ListView fansList = (ListView) fans.findViewById(R.id.fans_lv);
		int row = row(fansList, me.uid);
		assertEquals(fans.getString(R.string.attention), button(fansList, row, R.id.attention_tv).getText().toString());
		click(button(fansList, row, R.id.attention_tv));
		assertTrue(follows(first).contains(me.uid));
		assertEquals(fans.getString(R.string.eachAttention), button(fansList, row, R.id.attention_tv).getText().toString());
	}

	/** The blacklist lists blocked users; unblocking one removes it there and on the server. */
	@Test
	public void blacklist() throws Exception {
		Account me = account("妈妈");
		Account first = account("甲");
		Account second = account("乙");
		// Two blocks are made on the server before the blacklist screen opens.
		assertEquals("0", new ShieldUser(me.uid, me.token, first.uid).postConnect().getCode());
		assertEquals("0", new ShieldUser(me.uid, me.token, second.uid).postConnect().getCode());
		signIn(me);

		ShieldManagerActivity activity = open(ShieldManagerActivity.class, null);
		ListView list = (ListView) activity.findViewById(com.baoyun.common.R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// The row's button unblocks first, which must drop it from the adapter, leave second as
		// the only item and remove it from the server's set.
		click(button(list, row(list, first.uid), R.id.common_holder_gift_comments_item_attention_tv));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(second.uid, ((User) list.getAdapter().getItem(0)).getUid());
		assertEquals(Collections.singleton(second.uid), server.store.people.shields.get(me.uid));
	}

	/** Following changes both users' counts and unfollowing restores them; following oneself and blocking twice are refused, a blocked user's letters do not arrive. */
	@Test
	public void followCountsAndRefusals() {
		Account me = account("妈妈");
		Account other = account("邻居");
		assertEquals("0", new CreateFollower(me.uid, me.token, other.uid).postConnect().getCode());
		// Following moves both counters by one, me's following and other's fans, and unfollowing
		// brings both back to zero.
		assertEquals(1, counts(me, me).getFo().intValue());
		assertEquals(1, counts(me, other).getFans().intValue());
		assertEquals("0", new DeleteFollower(me.uid, me.token, other.uid).postConnect().getCode());
		assertEquals(0, counts(me, me).getFo().intValue());
		assertEquals(0, counts(me, other).getFans().intValue());

		// Following oneself must fail with a non-zero code and leave no self-follow stored.
		assertNotEquals("0", new CreateFollower(me.uid, me.token, me.uid).postConnect().getCode());
		assertFalse(follows(me).contains(me.uid));
		assertEquals("0", new ShieldUser(me.uid, me.token, other.uid).postConnect().getCode());
		// A second block of the same user must return exactly "-1025".
		assertEquals("-1025", new ShieldUser(me.uid, me.token, other.uid).postConnect().getCode());
		// Once me has blocked other, other's letter to me is refused, while me's letter to other
		// still goes through.
		assertNotEquals("0", new SendLetter(other.uid, other.token, me.uid, "在吗").postConnect().getCode());
		assertEquals("0", new SendLetter(me.uid, me.token, other.uid, "在吗").postConnect().getCode());
	}
}
