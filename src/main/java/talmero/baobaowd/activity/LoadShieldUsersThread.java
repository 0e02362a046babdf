/*
 * Background thread that calls GetShieldUsers with the current user's uid and token and parses the
 * reply into a user list. It then posts RefreshShieldUsersRunnable to hand that list to the
 * activity.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetShieldUsers;

import java.util.List;

final class LoadShieldUsersThread extends Thread {

    final ShieldManagerActivity activity;
    private Handler handler;
    /**
     * Written on this thread and read by the posted runnable, which is only posted after the
     * write.
     */
    List<User> shieldUsers;
    private ResultDTO result;

    public LoadShieldUsersThread(ShieldManagerActivity shieldmanageractivity) {
        handler = new Handler();
        activity = shieldmanageractivity;
    }

    public final void run() {

        result = (new GetShieldUsers(activity.mUser.getUid(), activity.mUser.getToken())).getConnect();
        // Only a non-null result with code "0" is parsed. Otherwise shieldUsers stays null, and
        // refreshNew still runs with null.
        if (result != null && result.getCode().equals("0")) {
            shieldUsers = GsonHelper.gsonToObj(result.getResult(), new ShieldUserListToken(this));
        }
        handler.post(new RefreshShieldUsersRunnable(this));
    }

}
