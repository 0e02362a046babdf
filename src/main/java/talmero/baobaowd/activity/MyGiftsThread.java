/*
 * Runs the user-info request off the UI thread and applies the result on it through a handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetUserInfo;
import talmero.baobaowd.util.UserHelper;

/**
 * Reloads the signed-in user's coins and level for the prize shop, as UserInfoThread does for the
 * task screen, then shows the coins and re-checks whether the selection is affordable.
 */
final class MyGiftsThread extends Thread {
	final PrizesActivity activity;
	private final long userId;
	/**
	 * The Handler binds to the thread that builds this object, so the thread must be built on the
	 * UI thread for its views to be updated safely.
	 */
	private Handler handler = new Handler();
	ResultDTO result;

	MyGiftsThread(PrizesActivity activity, long uid) {
		this.activity = activity;
		userId = uid;
	}

	@Override
	public final void run() {
		// Blocking network call on this background thread; the signed-in user's uid and token
		// authorise it, and userId is passed as the third argument.
		result = new GetUserInfo(activity.mUser.getUid(), activity.mUser.getToken(), userId).getConnect();
		handler.post(new Runnable() {

			@Override
			public void run() {
				// Only code "0" counts as success; anything else, or no result, leaves the screen
				// unchanged.
				if (result != null && "0".equals(result.getCode())) {
					User user = GsonHelper.gsonToObj(result.getResult(), User.class);
					if (user != null) {
						// Only coins and level are copied onto the cached user, which is then
						// stored again so other screens see the new values.
						activity.mUser.setCoins(user.getCoins());
						activity.mUser.setLevel(user.getLevel());
						UserHelper.setUser(activity.mUser);
						activity.mGoldTv.setText(String.valueOf(activity.mUser.getCoins()));
						activity.refreshScore();
					}
				}
			}
		});
	}
}
