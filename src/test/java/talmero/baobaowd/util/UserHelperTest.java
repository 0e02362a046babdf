/*
 * Runs UserHelper through a whole session on the app's database. The guest is added and read, a
 * login is saved over it and read back, and logout brings back the guest, which keeps the baby
 * birthday and city of the user who was logged in. All steps share UserHelper's static current
 * user, so their order matters.
 */
package talmero.baobaowd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import talmero.baobaowd.AppTestBase;
import talmero.baobaowd.data.User;

/**
 * The current user: the local guest (uid 1000) until a login, the logged-in user after it, the guest again after logout.
 */
public class UserHelperTest extends AppTestBase {

	@Test
	public void loginAndLogoutSwitchBetweenUserAndGuest() {
		Context context = RuntimeEnvironment.getApplication();
		UserHelper.addGusetUser(context);
		UserHelper.refreshUser();
		assertEquals(Long.valueOf(1000), UserHelper.getUser().getUid());
		assertTrue(UserHelper.isGusetUser(context));

		// as LoginRegisterActivity saves a login
		User user = new User();
		user.setUid(42L);
		user.setIsSelf((byte) 1);
		user.setBabyBirthday("2014-05-01");
		user.setCity("河北省-唐山市-古冶区");
		UserHelper.addGusetUser(context);
		UserHelper.guestCopyUser(context, user);
		UserHelper.setUser(user);
		UserHelper.refreshUser(); // read back from the table, as after a restart
		assertEquals(Long.valueOf(42), UserHelper.getUser().getUid());
		assertFalse(UserHelper.isGusetUser(context));

		// After logout the guest carries the profile fields of the last login, as the last two
		// asserts check.
		UserHelper.logoutUser();
		User guest = UserHelper.getUser();
		assertEquals(Long.valueOf(1000), guest.getUid());
		assertTrue(UserHelper.isGusetUser(context));
		assertEquals("2014-05-01", guest.getBabyBirthday());
		assertEquals("河北省-唐山市-古冶区", guest.getCity());
	}
}
