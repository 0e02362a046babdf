/*
 * Robolectric tests drive the app from its launcher entry through the welcome screen, the
 * life-stage choice, login and the main tabs, checking which screen each click starts and what
 * UserHelper and UserStatusHelper then hold. Each test opens the next screen from the intent the
 * previous one started and calls settle() to let posted work finish. The background service's
 * check is run on demand by pulling its timer task out by reflection. Two tests also read accounts
 * straight from the server store to compare them with the local user.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Account;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.ChooseStatusActivity;
import talmero.baobaowd.activity.LoginRegisterActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.data.UserStatus;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.fragment.CommunityFragment;
import talmero.baobaowd.fragment.MainFragment;
import talmero.baobaowd.fragment.MessageCenterFragment;
import talmero.baobaowd.fragment.PersonCenterFragment;
import talmero.baobaowd.service.BaoBaoWDService;
import talmero.baobaowd.serverinterface.SendLetter;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

/**
 * The start: launcher, guest user, life stage, main tabs.
 */
public class StartTest extends AppTestBase {

	/**
	 * The Robolectric application, used for the package manager, the helper classes and string
	 * resources.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Only the in-memory user is dropped, not the stored data, so the next UserHelper.getUser()
	 * must load the user again as a cold start would.
	 */
	@Before
	public void newProcess() {
		// 每个测试是一次新的启动：内存中的当前用户不带到下一次
		UserHelper.setUser(null);
	}

	/** The launcher activity as the host starts it from the app icon. */
	private Activity launch() {
		// Resolves the activity the manifest marks as the launcher, then builds and sets it up
		// through open().
		return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/**
	 * Class.forName returns Class<?>, so the cast to an Activity subclass cannot be checked.
	 */
	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> screenClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into a test failure so callers need not declare it.
			throw new AssertionError(e);
		}
	}

	private static Intent next(Activity activity) {
		// Robolectric keeps started intents in a queue and this call removes the oldest, so two
		// clicks on one screen are read back in click order; it returns null if nothing was
		// started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherLeadsFirstRunToStageOrLoginAndLaterToMain() throws Exception {
		Activity welcome = launch();
		welcome.findViewById(R.id.welcome_login).performClick();
		// This takes the intent from the first click, leaving the queue empty for the second
		// button.
		Intent login = next(welcome);
		assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("welcome", login.getStringExtra("data"));

		welcome.findViewById(R.id.welcome_goindirectly).performClick();
		Activity stage = open(next(welcome));
		assertTrue(stage instanceof ChooseStatusActivity);
		stage.findViewById(R.id.bt_prepare).performClick();
		Activity prepare = open(next(stage));
		prepare.findViewById(R.id.activity_status_prepare_period_layout).performClick();
		// The period dialog is not part of the activity's views, so it is fetched through
		// ShadowDialog; the 30 typed here is what the assertion below expects to see rejected.
		Dialog period = ShadowDialog.getLatestDialog();
		((EditText) period.findViewById(R.id.dialog_title_et)).setText("30");
		period.findViewById(R.id.ok_btn).performClick();
		prepare.findViewById(R.id.top_ok_bt).performClick();
		assertEquals(MainActivity.class.getName(), next(prepare).getComponent().getClassName());
		assertEquals(7, UserStatusHelper.getUserStatus(context).getPeriod()); // a period outside 2 to 14 days is refused
		// Moving on from the stage path also finishes the welcome screen.
		assertTrue(welcome.isFinishing());

		// 第二次启动直接进入主界面
		UserHelper.setUser(null);
		// The stage stored above makes the launcher skip the welcome path: it finishes itself and
		// starts MainActivity at once.
		Activity again = launch();
		assertTrue(again.isFinishing());
		assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
	}

	/** One cycle of the service's check (its Timer runs it every 15 s on its own thread). */
	private static void cycle(BaoBaoWDService service) throws Exception {
		// The service's task is a private field, so renaming mTask breaks this helper.
		Field field = BaoBaoWDService.class.getDeclaredField("mTask");
		field.setAccessible(true);
		Thread cycle = new Thread((TimerTask) field.get(service));
		cycle.start();
		// join makes one cycle complete before the test continues; settle() then runs the
		// main-thread work that cycle posted.
		cycle.join();
		settle();
	}

	@Test
	public void serviceCycleReplacesLocalGuestWithServersGuest() throws Exception {
		// Robolectric's TelephonyManager has no device id
		BaoBaoWDApplication.deviceId = "device-j2";
		Activity welcome = launch();
		// With nothing stored, the first launch creates the local guest with the fixed GUEST_UID.
		assertEquals(Long.valueOf(UserHelper.GUEST_UID), UserHelper.getUser().getUid());
		welcome.findViewById(R.id.welcome_goindirectly).performClick();
		Activity stage = open(next(welcome));
		stage.findViewById(R.id.bt_prepare).performClick();
		Activity prepare = open(next(stage));
		prepare.findViewById(R.id.top_ok_bt).performClick();
		MainActivity main = (MainActivity) open(next(prepare));
		settle();

		// The service is only created here; its checks run when cycle() is called.
		ServiceController<BaoBaoWDService> service = Robolectric.buildService(BaoBaoWDService.class).create();
		cycle(service.get());
		// GuestUserUpgrader 在自己的线程里访问服务器，换好后刷新主界面
		for (int i = 0; i < 20 && UserHelper.getGuestUser(context).getUid() == UserHelper.GUEST_UID; i++) {
			settle();
		}
		service.destroy();
		assertFalse(main.isFinishing());

		User guest = UserHelper.getUser();
		// An isGuest of 1 marks the user now held as the guest account the server made for this
		// device.
		assertEquals(Byte.valueOf((byte) 1), guest.getIsGuest());
		Account account = server.store.accounts.get(guest.getUid());
		assertEquals("device-j2", account.deviceId);
		assertEquals(account.token, guest.getToken());
		assertEquals(guest.getUid(), UserHelper.getGuestUser(context).getUid());

		// 再次启动：服务器的游客是本机的用户
		UserHelper.setUser(null);
		Activity again = launch();
		open(next(again));
		settle();
		assertEquals(guest.getUid(), UserHelper.getUser().getUid());
		// After the relaunch, the user loaded from storage is the server's guest, flagged as this
		// device's own user.
		assertEquals(Byte.valueOf((byte) 1), UserHelper.getUser().getIsSelf());
	}

	@Test
	public void stageChoiceStoresStageWithItsDates() throws Exception {
		Activity welcome = launch();
		welcome.findViewById(R.id.welcome_goindirectly).performClick();
		Activity stage = open(next(welcome));

		// Picking pregnancy shows a due date already filled in; accepting it stores status type 2
		// with that date, which also becomes the guest's baby birthday.
		stage.findViewById(R.id.bt_prengnancy).performClick();
		Activity pregnancy = open(next(stage));
		String due = text(pregnancy, R.id.activity_status_pregnancy_calculate_time_des_tv);
		pregnancy.findViewById(R.id.top_ok_bt).performClick();
		assertEquals(MainActivity.class.getName(), next(pregnancy).getComponent().getClassName());
		UserStatus status = UserStatusHelper.getUserStatus(context);
		assertEquals(2, status.getType());
		assertEquals(due, status.getTime());
		assertEquals(due, UserHelper.getGuestUser(context).getBabyBirthday());

		// The stage screen is still alive, so it can start a second choice; the has-child screen
		// defaults to a girl, stored as gender 2 with type 3.
		stage.findViewById(R.id.bt_hasbaby).performClick();
		Activity hasChild = open(next(stage));
		String birthday = text(hasChild, R.id.activity_status_haschild_birthday_des_tv);
		assertEquals(context.getString(R.string.girl), text(hasChild, R.id.activity_status_haschild_sex_des_tv));
		hasChild.findViewById(R.id.top_ok_bt).performClick();
		status = UserStatusHelper.getUserStatus(context);
		assertEquals(3, status.getType());
		assertEquals(birthday, status.getTime());
		assertEquals(2, status.getBabyGender());
		User guest = UserHelper.getGuestUser(context);
		assertEquals(birthday, guest.getBabyBirthday());
		assertEquals(Byte.valueOf((byte) 2), guest.getBabyGender());
	}

	@Test
	public void loginFromWelcomeOpensMainWhoseServiceCountsALetter() throws Exception {
		BaoBaoWDApplication.deviceId = "device-j4";
		// A server account with phone and password, so the login form can succeed against it.
		Account account = server.store.newAccount();
		account.phone = "13800000010";
		account.password = "secret10";
		Activity welcome = launch();
		welcome.findViewById(R.id.welcome_login).performClick();
		Activity login = open(next(welcome));
		((TextView) login.findViewById(R.id.et_login_mail)).setText(account.phone);
		((TextView) login.findViewById(R.id.et_login_password)).setText(account.password);
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
		MainActivity main = (MainActivity) open(next(login));
		settle();
		// MainActivity starts BaoBaoWDService, and the service is built from that same intent.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(BaoBaoWDService.class.getName(), started.getComponent().getClassName());
		ServiceController<BaoBaoWDService> service = Robolectric.buildService(BaoBaoWDService.class, started).create();

		// 周期检测取新消息数：一封私信，角标为 1
		Account friend = server.store.newAccount();
		// A code of "0" means the server accepted the letter from the second account to the
		// logged-in one.
		assertEquals("0", new SendLetter(friend.uid, friend.token, account.uid, "您好").postConnect().getCode());
		TextView badge = (TextView) main.findViewById(R.id.tv_main_newest_centre_count);
		// The badge stays hidden until a cycle has fetched the new count.
		assertEquals(View.GONE, badge.getVisibility());
		cycle(service.get());
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		// 同一周期把本地游客换成服务器的游客：再次启动时仍是登录的用户
		for (int i = 0; i < 20 && UserHelper.getGuestUser(context).getUid() == UserHelper.GUEST_UID; i++) {
			settle();
		}
		service.destroy();
		UserHelper.setUser(null);
		assertEquals(account.uid, UserHelper.getUser().getUid());
		// Reloading after the cycle gives the logged-in account, not a guest.
		assertFalse(UserHelper.isGusetUser(context));

		// Home is selected first; each tab click must swap the fragment in fl_main and select that
		// tab's label.
		assertTab(main, MainFragment.class, R.id.tv_main_home);
		main.findViewById(R.id.rl_main_community).performClick();
		assertTab(main, CommunityFragment.class, R.id.tv_main_community);
		main.findViewById(R.id.rl_main_message).performClick();
		assertTab(main, MessageCenterFragment.class, R.id.tv_main_message);
		main.findViewById(R.id.rl_main_person).performClick();
		assertTab(main, PersonCenterFragment.class, R.id.tv_main_person);
		main.findViewById(R.id.rl_main_home).performClick();
		assertTab(main, MainFragment.class, R.id.tv_main_home);

		// 新消息数变化后的 refresh/8 广播：角标为六个计数之和
		LightDBHelper.setNewReplyCount(context, 1);
		LightDBHelper.setNewAppreciationCount(context, 2);
		LightDBHelper.setBestAnswerCount(context, 3);
		LightDBHelper.setSystemMsgCount(context, 4);
		LightDBHelper.setNewMailCount(context, 5);
		LightDBHelper.setNewPostCount(context, 6);
		BroadCastHelper.sendRefreshMainBroadcast(context, (byte) 8);
		settle();
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("21", badge.getText().toString());

		pressBack(main);
		// The first back press only shows the press-again toast; the second, right after, finishes
		// MainActivity.
		assertEquals(context.getString(R.string.toast_double_click_back_logoff), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		pressBack(main);
		assertTrue(main.isFinishing());
	}

	private static void assertTab(MainActivity main, Class<?> fragment, int tabText) {
		// Fragment transactions are committed on the main looper, so it is drained before the
		// container is inspected.
		ShadowLooper.idleMainLooper();
		assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.fl_main).getClass());
		assertTrue(main.findViewById(tabText).isSelected());
	}

	private static void pressBack(Activity activity) {
		// Both the down and the up event are sent, as a real key press would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static Activity open(Intent intent) {
		// setup() takes the activity through create, start and resume so its views and click
		// listeners are ready.
		return Robolectric.buildActivity(screenClass(intent), intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		// Returns the shown text of a TextView, used to compare displayed dates and labels with
		// stored values.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
