/*
 * Loads the adviser list off the UI thread. The constructor runs on the caller's thread and opens
 * a loading dialog kept on the activity. run() refreshes the followed-users data, fetches
 * counsellors with the user's uid and token, and posts AdviserListCallback through the Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetCounsellors;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

/**
 * 加载专家答疑列表
 */
final class AdvisersLoadThread extends Thread {
    final AdvisersActivity activity;
    /**
     * Created with the thread object, so it binds to the constructing thread's Looper and the
     * callback runs there, not on this worker.
     */
    private Handler handler = new Handler();
    List<User> users;
    ResultDTO result;
    
    public AdvisersLoadThread(AdvisersActivity activity) {
        this.activity = activity;
        activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.loading));
    }

    @Override
    public final void run() {
        // 查询网络获取用户关注列表数据
		if (AttentionUserHelper.getAttentionUserListByNet(activity, activity.mUser) != null) {
	        // The local followed-users map is rebuilt only when the network fetch returned a
	        // non-null list.
	        UserHelper.initAttentionUserHashMap(activity);
	    }
        GetCounsellors getExperts = new GetCounsellors(activity.mUser.getUid(), 
                                                       activity.mUser.getToken());
        result = getExperts.getConnect();
        
        handler.post(new AdviserListCallback(this));
    }
}
