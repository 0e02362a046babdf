package talmero.baobaowd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.google.gson.Gson;

import server.Account;
import server.StubServer;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.UserStatusHelper;

/**
 * Base of the app's Robolectric tests: one server stand-in per sandbox, started on a free port
 * before any app class reads the URL prefix.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = StubServer.start(0);
			System.setProperty("baobaowd.server", server.getPrefix());
		}
	}

	/** Signs the account in as LoginRegisterActivity saves a login: the user as the server answers it. */
	protected static User signIn(Account account) {
		Context context = RuntimeEnvironment.getApplication();
		User user = new Gson().fromJson(new Gson().toJson(account), User.class);
		user.setIsSelf((byte) 1);
		UserStatusHelper.saveUserStatus(context, user);
		UserHelper.addGusetUser(context);
		UserHelper.guestCopyUser(context, user);
		UserHelper.setUser(user);
		return user;
	}

	/** The device is on a connected wifi network. */
	protected static void connectWifi() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wifi);
	}

	/** The device has no network. */
	protected static void disconnect() {
		Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/**
	 * Waits until the app's background threads are done (at least a second, at most ten while one of
	 * them still runs), running what they post to the main looper.
	 */
	protected static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		for (int i = 0; i < 50 || busy() && System.currentTimeMillis() < end; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
	}

	/** An app thread (started as a plain Thread) is still running, such as one waiting for the server. */
	private static boolean busy() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Thread-") && thread.getState() == Thread.State.RUNNABLE) {
				return true;
			}
		}
		return false;
	}
}
