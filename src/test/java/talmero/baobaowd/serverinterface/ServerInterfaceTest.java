/*
 * Calls serverinterface request classes, and the util helpers built on them, against the running
 * server. Each test checks the ResultDTO code and message as well as what the helpers store
 * locally. Helpers send their requests on other threads, so tests settle up to 30 times until the
 * stored value or handler message shows up. The config test stops the server to reach its failure
 * path and restarts it on the same port.
 */
package talmero.baobaowd.serverinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Account;
import server.StubServer;
import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.util.ConfigHelper;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.UserHelper;

/** The app's callers reach the server stand-in through serverinterface and read its ResultDTO. */
public class ServerInterfaceTest extends AppTestBase {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Robolectric's default network has no type name, which util.NetworkStatus reads: make it wifi. */
	@Before
	public void wifi() {
		connectWifi();
	}

	/** Medals (GET uid/token/queryUid): a failure answer keeps the stored medals, success replaces them. */
	@Test
	public void medalsFailureAnswerKeepsOldOnesAndSuccessMarksTheUsersOwn() throws Exception {
		Account account = server.store.newAccount();
		// The account owns medal 2, and an old medal 9 is stored first, so the failed call can be
		// seen to leave the list as it was.
		account.medalIdList.add(2);
		MedalHelper.addMedalList(context, Arrays.asList(new Medal(9, "旧", "", "", "", 0L)));
		User user = new User();
		user.setUid(account.uid);
		user.setToken("stale");

		// A stale token gets code -1001 and the re-login message; the helper call below with the
		// same token must then store nothing.
		ResultDTO answer = new GetMedals(account.uid, "stale", account.uid).getConnect();
		assertEquals("-1001", answer.getCode());
		assertEquals("登录失效，请重新登录", answer.getErrorMsg());
		MedalHelper.getMedalListByNet(context, user);
		settle();
		// Still only the old medal: the failure answer did not clear the list.
		assertEquals(1, MedalHelper.getMedalList(context).size());

		user.setToken(account.token);
		MedalHelper.getMedalListByNet(context, user);
		// Settles until the size moves off 1; the success answer replaces the list with the
		// server's three medals.
		for (int i = 0; i < 30 && MedalHelper.getMedalList(context).size() == 1; i++) {
			settle();
		}
		List<Medal> medals = MedalHelper.getMedalList(context);
		assertEquals(3, medals.size());
		for (Medal medal : medals) {
			// isHad holds the owner's uid for the medal the account has and 0 for the rest; the
			// medal's title names it in a failure message.
			assertEquals(medal.getTitle(), medal.getMedalId() == 2 ? account.uid : 0L, (long) medal.getIsHad());
		}
	}

	/** Config: stored and the handler told 1; with the server down the handler is told 2. */
	@Test
	public void configIsStoredAndServerDownReachesTheFailureMessage() throws Exception {
		final List<Integer> told = new ArrayList<Integer>();
		// The callback records each message's what on the main looper, so entries appear only
		// while settle lets that looper run.
		Handler handler = new Handler(Looper.getMainLooper(), msg -> told.add(msg.what));
		User user = new User();
		user.setUid(1L);
		user.setToken("t");

		ConfigHelper.getConfigThread(context, user, handler);
		for (int i = 0; i < 30 && told.isEmpty(); i++) {
			settle();
		}
		assertEquals("[1]", told.toString());
		assertEquals(server.getPrefix() + "html/ask/", LightDBHelper.getAskDetailPrefix(context));
		assertEquals(server.getPrefix() + "shop/", LightDBHelper.getShopUrlPrefix(context));

		// The port is kept so the server can be restarted where it was.
		int port = server.getPort();
		server.stop();
		try {
			ConfigHelper.getConfigThread(context, user, handler);
			for (int i = 0; i < 30 && told.size() < 2; i++) {
				settle();
			}
		} finally {
			// Runs in finally, so even a failed wait leaves a running server; the new instance
			// replaces the field.
			server = StubServer.start(port);
		}
		assertEquals("[1, 2]", told.toString());
	}

	/** Start: the local guest becomes this device's guest on the server, with the baby entered locally. */
	@Test
	public void guestUpgradeSendsDeviceAndLocalBabyAndKeepsTheServerGuest() throws Exception {
		BaoBaoWDApplication.deviceId = "device-5";
		// A local guest is stored first and given a baby birthday and gender, so the upgrade has
		// local data to send.
		UserHelper.addGusetUser(context);
		User local = UserHelper.getGuestUser(context);
		local.setBabyBirthday("2024-03-01");
		local.setBabyGender((byte) 2);
		UserHelper.updateUser(context, local);

		// Returns before the upgrade is done; the loop rereads the stored guest until its uid
		// moves off GUEST_UID.
		UserHelper.getNetGuestUser(context);
		User guest = local;
		for (int i = 0; i < 30 && (guest == null || guest.getUid() == UserHelper.GUEST_UID); i++) {
			settle();
			guest = UserHelper.getGuestUser(context);
		}

		Account account = server.store.accounts.get(guest.getUid());
		assertEquals("device-5", account.deviceId);
		assertEquals(account.token, guest.getToken());
		assertEquals("2024-03-01", account.babyBirthday);
		assertEquals(2, account.babyGender);
		// the server's nickname came back in the guest answer and went out again in the UTF-8 form
		assertEquals(account.nickname, guest.getNickname());
		assertTrue(account.nickname.startsWith("宝宝"));
		// the device keeps its guest on the server once its profile is set
		assertTrue(new GetGuestUserInfo("device-5").postConnect().getResult().contains("\"uid\":" + account.uid + ","));
	}
}
