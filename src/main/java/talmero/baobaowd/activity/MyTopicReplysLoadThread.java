/*
 * Fetches topic replies on a background thread and hands the outcome to the UI thread through a
 * Handler, where MyTopicReplysResultRunnable reads this thread's result, posts and refresh fields.
 * The Handler is created in a field initializer and so binds to the looper of the thread that
 * constructs this object, which must therefore be the UI thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyTopicReplys;

import java.util.List;

/**
 * 加载回复
 *
 */
final class MyTopicReplysLoadThread extends Thread {

    final MyTopicReplysActivity activity;
    ResultDTO result;
    List<Post> posts;
    private Handler handler = new Handler();
    private int pageIndex = 0;
    private int pageSize = 0;
    private long sinceSeqId = 0;
    private long maxSeqId = 0;
    boolean refresh = false; //true 刷新 false 加载更多

    public MyTopicReplysLoadThread(
            MyTopicReplysActivity mytopicreplysactivity, long maxseqid,
            boolean refresh) {
        activity = mytopicreplysactivity;
        // Refresh passes 0 here; load-more passes the activity's current max sequence id.
        this.maxSeqId = maxseqid;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // Queries the other user's replies when one is set, otherwise the signed-in user's own;
        // page index, page size and since id always stay 0.
        result = new GetMyTopicReplys(activity.mUser.getUid(),
                activity.mUser.getToken(),
                activity.mOtherUser != null ? activity.mOtherUser.getUid() : activity.mUser.getUid(),
                pageIndex,
                pageSize, sinceSeqId, maxSeqId)
                .getConnect();
        handler.post(new MyTopicReplysResultRunnable(this));

    }
}
