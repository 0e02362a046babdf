/*
 * Drives the prize shop, rebate and cash-out, and app wall screens under Robolectric against the
 * test server. Checks land on the Account objects whose balances the server changes and on the
 * shop records in server.store. Each test signs in a fresh account with set coins and ycoins.
 * Screens are chained by building each next activity from the intent the previous one started, and
 * SMS codes are read from server.store.smsCodes instead of being received. The last test calls the
 * request classes directly to check what the server refuses.
 */
package talmero.baobaowd.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Account;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.R;
import talmero.baobaowd.activity.BindAlipayActivity;
import talmero.baobaowd.activity.BindPhoneActivity;
import talmero.baobaowd.activity.ExchangeActivity;
import talmero.baobaowd.activity.ExchangeGoldActivity;
import talmero.baobaowd.activity.ExchangeMoneyActivity;
import talmero.baobaowd.activity.InstallAppActivity;
import talmero.baobaowd.activity.RebateActivity;
import talmero.baobaowd.activity.PrizesActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.serverinterface.AppAward;
import talmero.baobaowd.serverinterface.BindPhone;
import talmero.baobaowd.serverinterface.BindPhoneSendCode;
import talmero.baobaowd.serverinterface.ExchangeGift;
import talmero.baobaowd.serverinterface.ExchangeMoney;
import talmero.baobaowd.serverinterface.ExchangeSendCode;
import talmero.baobaowd.serverinterface.SetReceiveAddress;
import talmero.baobaowd.util.UserHelper;

/** Prize shop, rebates and cash-out, app wall. */
public class PrizeTest extends AppTestBase {

	/**
	 * Application context used for intents, string resources and the package manager throughout.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/** A new account with this gold, signed in as LoginRegisterActivity saves a login. */
	private Account signIn(int coins, int ycoins) {
		Account account = server.store.newAccount();
		account.nickname = "妈妈" + account.uid;
		account.coins = coins;
		account.ycoins = ycoins;
		// Calls the base class's signIn(Account) once the balances are set.
		signIn(account);
		LightDBHelper.setCheckInTime("", context);
		return account;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Pick two gifts in the shop, enter an address with the province picker, redeem them for gold. */
	@Test
	public void redeemGiftsToAnAddress() throws Exception {
		// 500 coins are enough for the two gifts picked below.
		Account account = signIn(500, 0);
		PrizesActivity prizes = Robolectric.buildActivity(PrizesActivity.class,
				new Intent(context, PrizesActivity.class)).setup().get();
		settle();
		ListView list = (ListView) prizes.findViewById(R.id.mall_gift_list);
		assertEquals(3, list.getAdapter().getCount());
		// Clicks the first two of the three gifts; their prices add up to the 300 shown as the
		// selected total, and only then is the exchange button enabled.
		for (int i = 0; i < 2; i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		}
		assertEquals("300", ((TextView) prizes.findViewById(R.id.mall_act_score)).getText().toString());
		assertTrue(prizes.findViewById(R.id.mall_exchange).isEnabled());
		prizes.findViewById(R.id.mall_exchange).performClick();

		Intent next = shadowOf(prizes).getNextStartedActivity();
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, next).setup().get();
		settle();
		assertEquals("300", ((TextView) exchange.findViewById(R.id.gift_price_tv)).getText().toString());
		type(exchange, R.id.consignee_et, "王芳");
		type(exchange, R.id.phone_number_et, "13800138000");
		type(exchange, R.id.zipcode_et, "100000");
		type(exchange, R.id.detail_address_et, "幸福路1号");
		exchange.findViewById(R.id.province_tv).performClick();
		// The dialog's content view holds the picker as its first child; clicking the picker's
		// child at index 1 fills province_tv with a text of three parts joined by "-".
		ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		picker.getChildAt(1).performClick();
		String province = ((TextView) exchange.findViewById(R.id.province_tv)).getText().toString();
		assertEquals(3, province.split("-").length);
		exchange.findViewById(R.id.submit_bt).performClick();
		settle();

		// 500 minus the 300 redeemed leaves 200, both on the server account and in the locally
		// stored user.
		assertEquals(200, account.coins);
		assertEquals(200, UserHelper.getUser().getCoins());
		List<Map<String, String>> redeemed = server.store.shop.exchanges.get(account.uid);
		// The first two rows of the shop are stored as gift ids "1,2".
		assertEquals("1,2", redeemed.get(0).get("giftIds"));
		// Only the first part of the picked text is saved as the address's "state".
		assertEquals(province.split("-")[0],
				server.store.shop.addresses.get(account.uid).get(0).get("state").getAsString());
		assertTrue(exchange.isFinishing());
	}

	/** From the rebates, bind a phone with the code sent to it, exchange rebates for gold, bind Alipay and cash out. */
	@Test
	public void exchangeRebatesForGoldAndCash() throws Exception {
		// 10 coins and 50 ycoins, so the later balances can be traced: 10 + 30 = 40 coins and 50 -
		// 30 = 20 ycoins.
		Account account = signIn(10, 50);
		RebateActivity rebate = Robolectric.buildActivity(RebateActivity.class,
				new Intent(context, RebateActivity.class)).setup().get();
		settle();
		// No phone is bound yet, so the gold exchange starts the phone-binding screen with
		// BindMode 2 instead of the exchange screen.
		rebate.findViewById(R.id.exchangeGold_button).performClick();
		Intent next = shadowOf(rebate).getNextStartedActivity();
		assertEquals(2, next.getIntExtra("BindMode", 0));

		BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
		type(bind, R.id.et_bn_phone_number, "13900139000");
		bind.findViewById(R.id.bt_bn_send_code).performClick();
		settle();
		// The code is the one the server stored for this number when send-code was clicked.
		type(bind, R.id.et_bn_verify_code, server.store.smsCodes.get("13900139000"));
		bind.findViewById(R.id.bt_bn_bind_submit).performClick();
		settle();
		assertEquals("13900139000", server.store.shop.phones.get(account.uid));
		assertTrue(bind.isFinishing());

		// After binding, the binding screen itself starts the gold exchange screen it was opened
		// for.
		next = shadowOf(bind).getNextStartedActivity();
		ExchangeGoldActivity gold = Robolectric.buildActivity(ExchangeGoldActivity.class, next).setup().get();
		assertEquals("50", ((TextView) gold.findViewById(R.id.ycoins_tv)).getText().toString());
		exchange(gold, "30");

		// Ycoins turn into coins one for one: 30 ycoins take coins from 10 to 40 and ycoins from
		// 50 to 20.
		assertEquals(40, account.coins);
		assertEquals(20, account.ycoins);
		assertEquals(20, UserHelper.getUser().getYcoins().intValue());
		assertTrue(gold.isFinishing());
		rebate = Robolectric.buildActivity(RebateActivity.class, new Intent(context, RebateActivity.class)).setup().get();
		settle();
		ListView records = (ListView) rebate.findViewById(R.id.yunbi_list);
		assertEquals(1, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount());
		// The gold exchange is recorded with payType -2, the same value the refusals test passes
		// to ExchangeMoney.
		assertEquals(-2, server.store.shop.applies.get(account.uid).get(0).get("payType").getAsInt());

		// 转为现金：手机已绑定，绑定支付宝后提现；记录里现金是元、金币是金币；再次提现不用重新绑定
		rebate.findViewById(R.id.exchangeMoney_button).performClick();
		// The phone bound above receives the code for the payment account binding as well.
		BindAlipayActivity alipay = Robolectric.buildActivity(BindAlipayActivity.class,
				shadowOf(rebate).getNextStartedActivity()).setup().get();
		type(alipay, R.id.account_name, "王芳");
		type(alipay, R.id.alipay, "wangfang@example.com");
		alipay.findViewById(R.id.getvid).performClick();
		settle();
		type(alipay, R.id.code, server.store.smsCodes.get("13900139000"));
		alipay.findViewById(R.id.submit).performClick();
		settle();
		ExchangeMoneyActivity money = Robolectric.buildActivity(ExchangeMoneyActivity.class,
				shadowOf(alipay).getNextStartedActivity()).setup().get();
		// Cashing out 15 leaves 20 - 15 = 5 ycoins.
		exchange(money, "15");
		assertEquals(5, account.ycoins);
		rebate = Robolectric.buildActivity(RebateActivity.class, new Intent(context, RebateActivity.class)).setup().get();
		settle();
		records = (ListView) rebate.findViewById(R.id.yunbi_list);
		// Records run newest first: the cash-out in 元 at row 0, the earlier gold exchange in 金币 at
		// row 1.
		assertEquals("15元", record(records, 0));
		assertEquals("30金币", record(records, 1));
		// With the payment account bound, a second cash-out goes straight to the exchange screen.
		rebate.findViewById(R.id.exchangeMoney_button).performClick();
		assertEquals(ExchangeMoneyActivity.class.getName(), shadowOf(rebate).getNextStartedActivity().getComponent().getClassName());
	}

	/** Exchanges this count on an exchange screen, confirmed with the code sent to the bound phone. */
	private static void exchange(Activity screen, String count) throws Exception {
		// A code is requested first so the store holds one; the number is fixed to the phone bound
		// in exchangeRebatesForGoldAndCash, so this helper only works after that binding.
		screen.findViewById(R.id.get_code_bt).performClick();
		settle();
		type(screen, R.id.count_et, count);
		type(screen, R.id.code_et, server.store.smsCodes.get("13900139000"));
		screen.findViewById(R.id.ok_btn).performClick();
		settle();
	}

	/** The amount and unit a row of the exchange records shows. */
	private static String record(ListView records, int index) {
		// The list's adapter is wrapped for its header rows; the wrapped adapter indexes data rows
		// only, so index 0 is the first record.
		View row = ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getView(index, null, records);
		return ((TextView) row.findViewById(R.id.excountTv)).getText().toString()
				+ ((TextView) row.findViewById(R.id.unitTv)).getText();
	}

	/** Download an app of the wall; once it is installed, its gold is paid, only once, and its row shows it done. */
	@Test
	public void installAppForGold() throws Exception {
		Account account = signIn(0, 0);
		InstallAppActivity wall = Robolectric.buildActivity(InstallAppActivity.class,
				new Intent(context, InstallAppActivity.class)).setup().get();
		settle();
		ListView list = (ListView) wall.findViewById(R.id.listview);
		// The wall lists two apps; the first row's button starts with the download text.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		Button download = (Button) row.findViewById(R.id.app_download_bt);
		assertEquals(context.getString(R.string.action_download), download.getText().toString());
		download.performClick();
		settle();
		// Downloading saves the APK in the app's download folder under the package name.
		assertTrue(new File(FileHelper.getDownloadAppsPath() + "com.example.babygame.apk").isFile());

		// the system installs the app and sends its package-added broadcast; the row then shows the task done
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.babygame";
		// Registering the package makes the package manager report it installed before the
		// broadcast arrives.
		shadowOf(context.getPackageManager()).installPackage(game);
		packageAdded("com.example.babygame");
		// The first broadcast pays 20 coins and turns the row's button into the done text.
		assertEquals(20, account.coins);
		assertEquals(context.getString(R.string.app_downloaded_finish),
				((Button) list.getAdapter().getView(0, null, list).findViewById(R.id.app_download_bt)).getText().toString());
		// A second broadcast for the same package pays nothing more, and the server keeps the
		// award under the key uid/package.
		packageAdded("com.example.babygame");
		assertEquals(20, account.coins);
		assertTrue(server.store.shop.awarded.contains(account.uid + "/com.example.babygame"));
	}

	/**
	 * Sends the package-added broadcast as Android 8 and later do to an app targeting 26 or more: only to
	 * the receivers it registered at run time, not to those its manifest declares.
	 */
	private void packageAdded(String packageName) throws Exception {
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
		List<String> declared = new ArrayList<String>();
		// Receivers returned by queryBroadcastReceivers are the manifest-declared ones; their
		// class names are collected so they can be left out.
		for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(added, 0)) {
			declared.add(info.activityInfo.name);
		}
		// Each registered receiver whose class is not among the declared names gets onReceive
		// directly, so a runtime receiver of a declared class is skipped too.
		for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(added)) {
			if (!declared.contains(receiver.getClass().getName())) {
				receiver.onReceive(context, added);
			}
		}
		settle();
	}

	/** The server refuses a redeem above the gold, a wrong code, and a second award for the same app. */
	@Test
	public void refusals() throws Exception {
		Account account = signIn(300, 40);
		// The result of SetReceiveAddress is the new address id as a string, parsed to a long for
		// the exchange calls.
		String addrId = new SetReceiveAddress(account.uid, account.token,
				"{\"name\":\"王芳\",\"phone\":\"13800138000\",\"zip\":\"100000\",\"address\":\"幸福路1号\"}")
				.postConnect().getResult();
		// Gifts 2 and 3 are refused with code "30" and take no coins; gifts 1 and 2 cost exactly
		// the 300 held, leaving 0.
		assertEquals("30", new ExchangeGift(account.uid, account.token, "2,3", "13800138000", "王芳",
				Long.parseLong(addrId)).postConnect().getCode());
		assertEquals(300, account.coins);
		assertEquals("0", new ExchangeGift(account.uid, account.token, "1,2", "13800138000", "王芳",
				Long.parseLong(addrId)).postConnect().getCode());
		assertEquals(0, account.coins);

		assertEquals("0", new BindPhoneSendCode(context, account.uid, account.token, "13700137000").postConnect().getCode());
		String code = server.store.smsCodes.get("13700137000");
		// The wrong code is chosen so that it always differs from the real one.
		String wrong = code.equals("000000") ? "111111" : "000000";
		assertFalse("0".equals(new BindPhone(context, account.uid, account.token, "13700137000", wrong).postConnect().getCode()));
		assertFalse(server.store.shop.phones.containsKey(account.uid));
		assertEquals("0", new BindPhone(context, account.uid, account.token, "13700137000", code).postConnect().getCode());
		assertEquals("0", new ExchangeSendCode(account.uid, account.token).postConnect().getCode());
		// A cash-out with the wrong code must fail and leave both balances unchanged.
		assertFalse("0".equals(new ExchangeMoney(account.uid, account.token, 10, -2, wrong).getConnect().getCode()));
		assertEquals(40, account.ycoins);
		assertEquals(0, account.coins);

		// The first award returns 10 as its result and takes coins from 0 to 10; a second award
		// for the same app returns "-1030" and pays nothing.
		assertEquals("10", new AppAward(context, account.uid, account.token, "com.example.babymusic").postConnect().getResult());
		assertEquals("-1030", new AppAward(context, account.uid, account.token, "com.example.babymusic").postConnect().getCode());
		assertEquals(10, account.coins);
	}
}
