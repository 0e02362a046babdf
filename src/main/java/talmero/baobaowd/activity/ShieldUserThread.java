/*
 * Sends a request to shield the given user for the signed-in account on a worker thread, then
 * posts ShieldUserCallback to report the outcome.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ShieldUser;

final class ShieldUserThread extends Thread {
    private Handler handler;
    User user;
    ResultDTO shieldResult;
    final PersonCenterActivity activity;

    public ShieldUserThread(PersonCenterActivity activity,User friendUser) {
        this.activity = activity;
        this.handler = new Handler();
        this.user=friendUser;
    }

    @Override
    public final void run() {
        // Uses the signed-in user's uid and token. The callback is posted even if the request
        // returns null.
        shieldResult=new ShieldUser(activity.mUser.getUid(),activity.mUser.getToken(), user.getUid()).postConnect();
        handler.post(new ShieldUserCallback(this));
    }
}
