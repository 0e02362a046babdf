/*
 * Loads the new-star user list: the constructor shows a progress dialog, run refreshes the
 * followed-user list and then requests the new stars, and the outcome goes to
 * NewStarResultRunnable on the UI thread, which fills the list and dismisses the dialog. Because
 * both the dialog and the Handler are created on construction, this object must be constructed on
 * the UI thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetNewStars;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

/**
 * 加载数据
 *
 */
final class NewStarLoadThread extends Thread {

    final NewStarActivity activity;
    ResultDTO result;
    List<User> users;
    private Handler handler = new Handler();

    public NewStarLoadThread(NewStarActivity newstaractivity) {
        activity = newstaractivity;
        // The dialog is stored on the activity so the result runnable can cancel it.
        activity.mProgressDialog =
                DialogHelper.showProgressDialog(activity, activity.getString(R.string.notice_isloading));
    }

    @Override
    public final void run() {
        //刷新我关注的人
        List<talmero.baobaowd.data.AttentionUser> attentions =
                AttentionUserHelper.getAttentionUserListByNet(activity, activity.mUser);
        // The followed-user map is rebuilt only when the network fetch returned a list; on null
        // the previous map is kept.
        if (attentions != null) {
            UserHelper.initAttentionUserHashMap(activity);
        }
        // The new-star request runs after the follow refresh, so the rebuilt map is ready when
        // results are shown.
        result = new GetNewStars(activity.mUser.getUid(), activity.mUser.getToken())
                .getConnect();
        handler.post(new NewStarResultRunnable(this));

    }
}
