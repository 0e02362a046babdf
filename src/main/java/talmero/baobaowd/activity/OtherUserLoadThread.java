/*
 * Fetches a given user's profile and follow counts on a worker thread, then posts
 * OtherUserLoadCallback to the main thread. The two requests run in order. The follow-count
 * request is made only when the profile request returned code "0". The callback is posted in every
 * case.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.FansAttentions;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFollowCount;
import talmero.baobaowd.serverinterface.GetUserInfo;

final class OtherUserLoadThread extends Thread {
    private Handler handler;
    /**
     * Only its uid is read, to name the user being requested.
     */
    private User otherUser;
    ResultDTO userInfoResult;
    ResultDTO followCountResult;
    FansAttentions fansAttentions;
    final PersonCenterActivity activity;

    public OtherUserLoadThread(PersonCenterActivity activity,User otherUser) {
        this.activity = activity;
        this.handler = new Handler();
        this.otherUser=otherUser;
    }

    @Override
    public final void run() {
        //成员信息
        userInfoResult = new GetUserInfo(activity.mUser.getUid(), activity.mUser.getToken(),otherUser.getUid()).getConnect();
        if (null != userInfoResult && userInfoResult.getCode().equals("0")) {
            // Uses the signed-in user's uid and token, like the profile request above.
            followCountResult = new GetFollowCount(activity.mUser.getUid(), activity.mUser.getToken(),otherUser.getUid()).getConnect();
        }
        handler.post(new OtherUserLoadCallback(this));
    }
}
