/*
 * Drives the account screens end to end under Robolectric against the test server from
 * AppTestBase. Each test checks both the toasts and screens the app shows and what the server's
 * store recorded. Tests make accounts directly in server.store, open activities with intents, type
 * into fields, click views and dialogs, and follow the intent each screen started to the next
 * screen. click waits for background work after every tap, and currentUid reloads the user from
 * its table so assertions see what survives a restart. QQ and Weibo logins rely on test hooks in
 * those SDKs, which are reset after use.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.weibo.sdk.android.net.HttpManager;
import com.weibo.sdk.android.sso.SsoHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.GetSmsActivity;
import talmero.baobaowd.activity.LoginRegisterActivity;
import talmero.baobaowd.activity.MainActivity;
import talmero.baobaowd.activity.PhoneRegisteActivity;
import talmero.baobaowd.activity.SettingActivity;
import talmero.baobaowd.activity.StatusActivity;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Log in, register by SMS code, QQ and Weibo, password reset, profile, log out.
 */
public class AccountTest extends AppTestBase {

	/** The device is on Wi-Fi. */
	@Before
	public void wifi() {
		// Runs before each test so every flow sees a connected Wi-Fi network.
		connectWifi();
	}

	private static Account phoneAccount(String phone, String password) {
		// Creates the account on the server side only; the app learns of it by logging in.
		Account account = server.store.newAccount();
		account.phone = phone;
		account.password = password;
		// The nickname includes the uid, so each test's account gets a distinct one.
		account.nickname = "妈妈" + account.uid;
		return account;
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views and listeners
		// exist before the test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static LoginRegisterActivity openLogin() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
		// Every test that calls openLogin shares this "data" value; registerWithSmsCode opens the
		// login screen without it.
		intent.putExtra("data", "welcome");
		return open(LoginRegisterActivity.class, intent);
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static void click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		// settle is called three times so that work started by what the first wait ran also
		// finishes before the test asserts, such as a second request posted from a callback.
		settle();
		settle();
		settle();
	}

	private static long currentUid() {
		// Clearing the cached user forces refreshUser to load it from storage, so the uid returned
		// is the persisted one.
		UserHelper.setUser(null);
		UserHelper.refreshUser(); // read back from the table, as after a restart
		return UserHelper.getUser().getUid();
	}

	/** An empty field and a wrong password are refused; the right one logs in and opens the main screen. */
	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		Account account = phoneAccount("13800000004", "secret4");
		LoginRegisterActivity activity = openLogin();
		// Both fields are still empty here, which is the first refusal checked.
		click(activity, R.id.bt_login_now);
		assertEquals("邮箱或密码不能为空", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.et_login_mail, "13800000004");
		type(activity, R.id.et_login_password, "wrong4");
		click(activity, R.id.bt_login_now);
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		type(activity, R.id.et_login_password, "secret4");
		click(activity, R.id.bt_login_now);
		// The account's uid matching the stored current uid shows the login was saved, not only
		// kept in memory.
		assertEquals(account.uid.longValue(), currentUid());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The phone gets a code, a wrong code is refused, the sent code registers and opens the profile. */
	@Test
	public void registerWithSmsCode() throws Exception {
		// 我的 → 登录: the guest's main screen is open below the login screen
		MainActivity guestMain = open(MainActivity.class, null);
		// Opened with a bare intent, without the "data" extra that openLogin sets, on top of the
		// guest main screen opened just before.
		LoginRegisterActivity login = open(LoginRegisterActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class));
		click(login, R.id.tv_phone_register);
		// Each next screen is opened with the intent the previous one started, so extras arrive as
		// the app set them.
		GetSmsActivity sms = open(GetSmsActivity.class, shadowOf(login).getNextStartedActivity());
		// A ten-digit number is refused with a toast.
		type(sms, R.id.phone_et, "1390000006");
		click(sms, R.id.ok_btn);
		assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
		type(sms, R.id.phone_et, "13900000006");
		click(sms, R.id.ok_btn);
		// The server's store records the code it sent, keyed by phone number.
		String code = server.store.smsCodes.get("13900000006");
		assertNotNull(code);

		PhoneRegisteActivity registe = open(PhoneRegisteActivity.class, shadowOf(sms).getNextStartedActivity());
		type(registe, R.id.set_pw_et, "secret6");
		// Picks a code certain to differ from the real one: if the server sent "000000" the test
		// types "111111", otherwise "000000".
		type(registe, R.id.auth_code_et, code.equals("000000") ? "111111" : "000000");
		click(registe, R.id.phone_registe_finish_bt);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		type(registe, R.id.auth_code_et, code);
		click(registe, R.id.phone_registe_finish_bt);
		Intent profile = shadowOf(registe).getNextStartedActivity();
		assertEquals(StatusActivity.class.getName(), profile.getComponent().getClassName());
		// Looks up the account by the persisted uid, then checks that the server stored the phone
		// and password given.
		Account account = server.store.accounts.get(currentUid());
		assertEquals("13900000006", account.phone);
		assertEquals("secret6", account.password);

		// 保存资料后进入主界面：已打开的主界面回到前面，不再叠一个
		StatusActivity status = open(StatusActivity.class, profile);
		click(status, R.id.activity_status_name_layout);
		typeInDialog("新妈妈");
		click(status, R.id.activity_status_submit_bt);
		assertEquals("新妈妈", account.nickname);
		Intent main = shadowOf(status).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Passes if the guest's main screen was finished or MainActivity is declared singleTask;
		// either way no second main screen stays stacked.
		assertTrue(guestMain.isFinishing() || ActivityInfo.LAUNCH_SINGLE_TASK
				== status.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
	}

	/** QQ and Weibo hand the app an identity; the app logs in with it, a new user goes on to the profile. */
	@Test
	public void logInWithQqAndWeibo() throws Exception {
		// Presets the identity and profile responses that the QQ and Weibo SDK calls return during
		// this test.
		Tencent.setTestLogin(new JSONObject("{openid:'QQ0005',access_token:'qqtoken',expires_in:7776000}"));
		Tencent.setTestResponse("user/get_simple_userinfo", new JSONObject("{ret:0,nickname:'QQ妈妈',gender:'女'}"));
		Bundle weibo = new Bundle();
		weibo.putString("access_token", "wbtoken");
		weibo.putString("expires_in", "86400");
		weibo.putString("uid", "5550005");
		SsoHandler.setTestIdentity(weibo);
		// A gender of "m" from Weibo is expected to reach the app as gender 1, asserted below.
		HttpManager.setTestResponse("weibo:/2/users/show.json", "{idstr:'5550005',screen_name:'微博妈妈',gender:'m'}");
		try {
			LoginRegisterActivity qq = openLogin();
			click(qq, R.id.tv_qq_login);
			Account account = server.store.accounts.get(currentUid());
			assertEquals("QQ0005", account.qqOpenId);
			assertEquals("QQ妈妈", UserHelper.getUser().getNickname());
			assertEquals(StatusActivity.class.getName(),
					shadowOf(qq).getNextStartedActivity().getComponent().getClassName());

			LoginRegisterActivity sina = openLogin();
			click(sina, R.id.tv_sina_login);
			account = server.store.accounts.get(UserHelper.getUser().getUid()); // the QQ user stays self in the table too
			assertEquals("5550005", account.weiboUid);
			assertEquals("微博妈妈", UserHelper.getUser().getNickname());
			assertEquals(Byte.valueOf((byte) 1), UserHelper.getUser().getGender());
		} finally {
			// Resets the QQ and Weibo identities and logs the shared Tencent instance out, so
			// later tests start with no third-party identity.
			Tencent.setTestLogin(null);
			SsoHandler.setTestIdentity(null);
			BaseActivity.mTencent.logout(null);
		}
	}

	/** Without an identity, QQ and Weibo report cancelled and nobody is logged in. */
	@Test
	public void cancelledQqAndWeiboLogNobodyIn() throws Exception {
		// The account count taken before the attempts must be unchanged afterwards.
		int accounts = server.store.accounts.size();
		LoginRegisterActivity activity = openLogin();
		click(activity, R.id.tv_qq_login);
		click(activity, R.id.tv_sina_login);
		// Only the latest toast is checked, which comes from the Weibo attempt.
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertEquals(accounts, server.store.accounts.size());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertTrue(!activity.isFinishing());
	}

	/** An e-mail address gets a new password by mail; a phone number sets one with an SMS code and logs in. */
	@Test
	public void resetPasswordByMailAndSms() throws Exception {
		Account byMail = phoneAccount("13800000017", "old17");
		byMail.email = "mama17@example.com";
		LoginRegisterActivity login = openLogin();
		forgot(login, "mama17@example.com");
		assertEquals("邮件已发送", ShadowToast.getTextOfLatestToast());
		// The mail body sent to the address must end with the account's current password.
		assertTrue(server.store.mails.get("mama17@example.com").endsWith(byMail.password));
		// An address with no account gets the failure toast.
		forgot(login, "nobody@example.com");
		assertEquals("邮件发送失败", ShadowToast.getTextOfLatestToast());

		Account byPhone = phoneAccount("13800000007", "old7");
		forgot(login, "13800000007");
		// For a phone number the dialog leads to the SMS screen with the number already filled in.
		GetSmsActivity sms = open(GetSmsActivity.class, shadowOf(login).getNextStartedActivity());
		assertEquals("13800000007", ((EditText) sms.findViewById(R.id.phone_et)).getText().toString());
		click(sms, R.id.ok_btn);
		PhoneRegisteActivity change = open(PhoneRegisteActivity.class, shadowOf(sms).getNextStartedActivity());
		type(change, R.id.set_pw_et, "new777");
		type(change, R.id.auth_code_et, server.store.smsCodes.get("13800000007"));
		click(change, R.id.phone_registe_finish_bt);
		// The password on the server account changes, and the reset also logs that account in.
		assertEquals("new777", byPhone.password);
		assertEquals(byPhone.uid.longValue(), currentUid());
	}

	/** Types into the forgot-password dialog of the login screen and confirms. */
	private static void forgot(LoginRegisterActivity login, String text) throws InterruptedException {
		login.findViewById(R.id.tv_forget_password).performClick();
		// typeInDialog confirms the dialog, and the two settle calls then wait for the request it
		// starts.
		typeInDialog(text);
		settle();
		settle();
	}

	/** Types into the latest text dialog and confirms. */
	private static void typeInDialog(String text) {
		// Relies on the dialog just opened being the latest one Robolectric tracked, with a
		// dialog_title_et field and an ok_btn.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_title_et)).setText(text);
		dialog.findViewById(R.id.ok_btn).performClick();
	}

	/** Clicks a view of the latest dialog. */
	private static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	/** Logs in on the login screen with a phone account. */
	private static void logIn(String phone, String password) throws InterruptedException {
		LoginRegisterActivity login = openLogin();
		type(login, R.id.et_login_mail, phone);
		type(login, R.id.et_login_password, password);
		click(login, R.id.bt_login_now);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Collects WheelViews depth-first in layout order, so indexes 0, 1 and 2 are the province,
	 * city and district wheels of the address picker.
	 */
	private static void wheels(View view, List<WheelView> found) {
		if (view instanceof WheelView) {
			found.add((WheelView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				wheels(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	/** The profile screen saves nickname, gender, stage, baby gender, address and avatar; they are there after a restart. */
	@Test
	public void editProfile() throws Exception {
		Account account = phoneAccount("13800000008", "secret8");
		logIn("13800000008", "secret8");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class);
		intent.putExtra("from", "PersonalCenterFragment");
		StatusActivity status = open(StatusActivity.class, intent);
		// a period outside 2 to 14 days is refused: the next edit starts from the period shown
		String period = text(status, R.id.activity_status_prepare_period_des_tv);
		click(status, R.id.activity_status_prepare_period_layout);
		// 30 lies outside the accepted range, so the period shown must stay what it was.
		typeInDialog("30");
		click(status, R.id.activity_status_prepare_period_layout);
		assertEquals(period, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_et)).getText().toString());
		// Dismissed without confirming, so the period is left unchanged.
		ShadowDialog.getLatestDialog().dismiss();

		click(status, R.id.activity_status_name_layout);
		typeInDialog("小雨爸爸");
		click(status, R.id.activity_status_ide_layout);
		clickInDialog(R.id.dialog_ide_boy_tv);
		click(status, R.id.activity_status_status_layout);
		clickInDialog(R.id.dialog_has_child_tv);
		click(status, R.id.activity_status_bb_sex_layout);
		clickInDialog(R.id.dialog_babysex_girl_tv);
		String birthday = text(status, R.id.activity_status_bb_birthday_des_tv);

		click(status, R.id.status_address_layout);
		Dialog picker = ShadowDialog.getLatestDialog();
		List<WheelView> wheels = new ArrayList<WheelView>();
		wheels(picker.getWindow().getDecorView(), wheels);
		wheels.get(0).setCurrentItem(18); // 广东省
		wheels.get(1).setCurrentItem(2); // 深圳市
		wheels.get(2).setCurrentItem(2); // 南山区
		ArrayList<View> buttons = new ArrayList<View>();
		// The picker's confirm button is found by the platform's OK label text, and the first
		// match is clicked.
		picker.getWindow().getDecorView().findViewsWithText(buttons, status.getString(android.R.string.ok),
				View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		assertEquals("广东省-深圳市-南山区", text(status, R.id.status_address_tv));

		click(status, R.id.common_avatar_layout);
		clickInDialog(R.id.choose_from_album_layout);
		Intent gallery = shadowOf(status).getNextStartedActivityForResult().intent;
		// Returns a picked image from the gallery, after which the screen must start a crop
		// request.
		shadowOf(status).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/8")));
		Intent crop = shadowOf(status).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries a 210 by 210 bitmap under "data", which reaches the server as
		// the avatar on submit.
		shadowOf(status).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(210, 210, Bitmap.Config.RGB_565)));

		click(status, R.id.activity_status_submit_bt);
		assertTrue(status.isFinishing());
		assertEquals("小雨爸爸", account.nickname);
		assertEquals("广东省-深圳市-南山区", account.city);
		assertEquals(birthday, account.babyBirthday);
		// Tapping the girl option stores baby gender 2, and the boy identity option stores the
		// user's gender as 1.
		assertEquals(2, account.babyGender);
		assertEquals(1, account.gender);
		assertTrue(server.store.avatars.get(account.uid).length > 0);

		// Reloads the user from its table before the second open, so the new screen shows only
		// what was saved.
		currentUid(); // a restart: the user is read back from the table
		assertEquals(account.profileImage, UserHelper.getUser().getProfileImage());
		StatusActivity again = open(StatusActivity.class, intent);
		assertEquals("小雨爸爸", text(again, R.id.activity_status_name_des_tv));
		assertEquals("男孩", text(again, R.id.activity_status_ide_des_tv));
		assertEquals("已有宝宝", text(again, R.id.activity_status_status_des_tv));
		assertEquals(birthday, text(again, R.id.activity_status_bb_birthday_des_tv));
		assertEquals("女孩", text(again, R.id.activity_status_bb_sex_des_tv));
		assertEquals("广东省-深圳市-南山区", text(again, R.id.status_address_tv));
	}

	/** Log out clears the local user, and the app is a guest again. */
	@Test
	public void logOutBecomesGuest() throws Exception {
		Account account = phoneAccount("13800000009", "secret9");
		LoginRegisterActivity login = openLogin();
		type(login, R.id.et_login_mail, "13800000009");
		type(login, R.id.et_login_password, "secret9");
		click(login, R.id.bt_login_now);
		assertEquals(account.uid.longValue(), currentUid());

		SettingActivity setting = open(SettingActivity.class, new Intent());
		click(setting, R.id.layout_logout);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Confirms the log-out dialog with its positive button, then waits for the log-out work.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(setting.isFinishing());
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(UserHelper.isGusetUser(context));
		// After log-out the user read back from the table is the guest, with GUEST_UID.
		assertEquals(UserHelper.GUEST_UID, currentUid());
	}
}
