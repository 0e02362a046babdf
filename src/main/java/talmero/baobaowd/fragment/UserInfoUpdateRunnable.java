/*
 * Applies UserInfoLoadThread's results on the Handler's thread, leaving the stored user untouched
 * unless the fragment is still attached and both responses carry code "0".
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.data.FansAttentions;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;

final class UserInfoUpdateRunnable implements Runnable {
	final UserInfoLoadThread loader;
	UserInfoUpdateRunnable(final UserInfoLoadThread loader) {
		this.loader = loader;
	}
	@Override
	public final void run() {
		if (loader.fragment.getActivity() != null && loader.userInfoResult != null && 
				loader.userInfoResult.getCode().equals("0") && loader.followCountResult != null 
				&& loader.followCountResult.getCode().equals("0")) {
			// The profile is parsed from JSON; a null parse result skips saving, the broadcast and
			// the fragment refresh.
			User user = GsonHelper.gsonToObj(loader.userInfoResult.getResult(), User.class);
			if (user != null) {
				// Flags the parsed user as self and copies the token from the fragment's current
				// mUser before the parsed user replaces the stored one.
				user.setIsSelf((byte)1);
				user.setToken(loader.fragment.mUser.getToken());
				loader.fansAttentions = GsonHelper.gsonToObj(loader.followCountResult.getResult(), FansAttentions.class);
				// If the counts fail to parse, the user is still saved and shown, with fan and
				// attention counts as they came from the profile.
				if (loader.fansAttentions != null) {
					user.setFansCount(loader.fansAttentions.getFans());
					user.setAttentionCount(loader.fansAttentions.getFo());
				}
				// The user is saved before the broadcast and initializeUser, so both see the new
				// values.
				UserHelper.setUser(user);
				BroadCastHelper.sendRefreshMainBroadcast(loader.fragment.getActivity(), (byte)1);
				loader.fragment.initializeUser(user);
			}
		}
	}
}
