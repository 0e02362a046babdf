/*
 * Loads the online-user count for the signed-in user on a worker thread and posts
 * OnlineCountCallback to process it. Construct it on the main thread so that the Handler posts
 * back there.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetOnlineUserCount;

final class OnlineCountThread extends Thread {

    private Handler handler;
    ResultDTO result;
    final PreSelectQuestionType activity;

    public OnlineCountThread(PreSelectQuestionType preSelectQuestionType) {
    	this.activity=preSelectQuestionType;
        this.handler = new Handler();
    }

    @Override
    public final void run() {
        GetOnlineUserCount con = new GetOnlineUserCount(activity.mUser.getUid(), activity.mUser.getToken());
        // A blocking GET. The callback is posted even when this returns null.
        result = con.getConnect();
        handler.post(new OnlineCountCallback(this));
    }
}
