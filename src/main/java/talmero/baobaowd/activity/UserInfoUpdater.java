/*
 * On a "0" response, parses the user and copies its coins and level into the activity's current
 * user. It then saves that user through UserHelper and shows the new coin count.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.UserHelper;

final class UserInfoUpdater implements Runnable {
	
	final UserInfoThread outer;
	
	UserInfoUpdater(UserInfoThread outer) {
		this.outer = outer;
	}

	public final void run() {
		if (this.outer.result !=null && this.outer.result.getCode().equals("0")) {
			this.outer.user = GsonHelper.gsonToObj(this.outer.result.getResult(), User.class);
			if (this.outer.user != null) {
				// Only these two fields are copied, so the current user's uid and token stay as
				// they were.
				this.outer.activity.mUser.setCoins(this.outer.user.getCoins());
				this.outer.activity.mUser.setLevel(this.outer.user.getLevel());
				UserHelper.setUser(this.outer.activity.mUser);
				this.outer.activity.mGoldTv.setText(String.valueOf(this.outer.activity.mUser.getCoins()));
			}
		}
	}

}
