/*
 * Runs on its own thread to replace the locally stored guest user with one fetched from the server
 * by device id. The baby birthday and gender are carried over from the local guest record, and the
 * profile is written back with UserSet. Only when both requests return code "0" is the local
 * record swapped, the main screen told to refresh and push registration logged out. Any other
 * outcome leaves local state as it was.
 */
package talmero.baobaowd.util;

import android.content.Context;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetGuestUserInfo;
import talmero.baobaowd.serverinterface.UserSet;
import talmero.baobaowd.xiaomipush.RegisterPushHelper;

final class GuestUserUpgrader extends Thread {
    private final Context context;

    GuestUserUpgrader(Context context) {
        this.context = context;
    }

    public final void run() {
        GetGuestUserInfo guestInfo = new GetGuestUserInfo(BaoBaoWDApplication.deviceId);
        ResultDTO result = guestInfo.postConnect();
        if(result != null && result.getCode().equals("0")) {
            User user = GsonHelper.gsonToObj(result.getResult(), User.class);
            // Both flags are set to 1 before saving, so the stored record is marked as guest and
            // self.
            user.setIsGuest((byte)1);
            user.setIsSelf((byte)1);
            User guestUser = UserHelper.getGuestUser(this.context);
            user.setBabyBirthday(guestUser.getBabyBirthday());
            user.setBabyGender(guestUser.getBabyGender());
            UserSet userSet = new UserSet(user.getUid(), user.getToken(), user.getGender(), user.getBabyGender(), user.getBabyBirthday(), user.getNickname(), user.getCity());
            ResultDTO setResult = userSet.postConnect();
            if(setResult != null && setResult.getCode().equals("0")) {
                // The old guest row is deleted before the new user is added and the cached user
                // refreshed.
                UserHelper.deleteUser(this.context, guestUser);
                UserHelper.addUser(this.context, user);
                UserHelper.refreshUser();
                BroadCastHelper.sendRefreshMainBroadcast(this.context, (byte)1);
                RegisterPushHelper.logout(this.context);
            }
        }

    }
}
