/*
 * Main-thread step after OtherUserLoadThread. When both requests returned code "0", it parses the
 * viewed user and attaches the fan and follow counts. It saves the user locally and hands it to
 * the activity for display. If the viewed user is the signed-in user, the parsed object is marked
 * as self and takes the current token. It then replaces the shared current user, and a main-screen
 * refresh broadcast goes out.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.FansAttentions;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;

final class OtherUserLoadCallback implements Runnable {

	final OtherUserLoadThread loader;
	OtherUserLoadCallback(OtherUserLoadThread loader)
	{
		this.loader=loader;
	}
    @Override
    public final void run() {
        if (loader.userInfoResult != null && loader.userInfoResult.getCode().equals("0")) {
            // followCountResult stays null when the profile request failed, so this check covers
            // that path too. Either failure leaves the screen unchanged.
            if (loader.followCountResult != null && loader.followCountResult.getCode().equals("0")) {
                loader.activity.mOtherUser = GsonHelper.gsonToObj(loader.userInfoResult.getResult(), User.class);
                if (loader.activity.mOtherUser != null) {
                    //自己的个人中心
                    if (loader.activity.mOtherUser.getUid().equals(loader.activity.mUser.getUid())) {
                        // The parsed object later becomes the shared current user, so it needs the
                        // self flag and the signed-in token copied onto it.
                        loader.activity.mOtherUser.setIsSelf((byte) 1);
                        loader.activity.mOtherUser.setToken(loader.activity.mUser.getToken());
                    }
                    loader.fansAttentions = GsonHelper.gsonToObj(loader.followCountResult.getResult(), FansAttentions.class);
                    // If the counts fail to parse, the user is not saved locally, but is still
                    // displayed below.
                    if (loader.fansAttentions != null) {
                        loader.activity.mOtherUser.setFansCount(loader.fansAttentions.getFans());
                        loader.activity.mOtherUser.setAttentionCount(loader.fansAttentions.getFo());

                        // Adds the user to local storage the first time it is seen. After that,
                        // the stored copy is overwritten.
                        if (!UserHelper.isExist(loader.activity,loader.activity. mOtherUser)) {
                            UserHelper.addUser(loader.activity, loader.activity.mOtherUser);
                        } else {
                            UserHelper.updateUser(loader.activity, loader.activity.mOtherUser);
                        }
                    }
                    if (loader.activity.mOtherUser.getUid().equals(loader.activity.mUser.getUid())) {
                        UserHelper.setUser(loader.activity.mOtherUser);
                        BroadCastHelper.sendRefreshMainBroadcast(loader.activity, (byte) 1);
                    }
                    // Runs whenever the profile parsed, with or without counts.
                    loader.activity.initializeUser(loader.activity.mOtherUser);
                }
            }

        }
    }
}
