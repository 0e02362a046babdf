/*
 * Fetches a user's topics on a background thread and posts MyTopicsResultRunnable to a Handler,
 * which reads this thread's result, topics and refresh fields on the UI thread. The Handler is
 * made in a field initializer, so this object must be constructed on the UI thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyTopics;

import java.util.List;

/**
 * 加载话题
 *
 */
final class MyTopicsLoadThread extends Thread {

    final MyTopicsActivity activity;
    ResultDTO result;
    List<Topic> topics;
    private Handler handler = new Handler();
    private int pageIndex = 0;
    private int pageSize = 0;
    private long sinceSeqId = 0;
    private long maxSeqId = 0;
    boolean refresh = false; //true 刷新 false 加载更多

    public MyTopicsLoadThread(
            MyTopicsActivity mytopicsactivity, long maxseqid,
            boolean refresh) {
        activity = mytopicsactivity;
        this.maxSeqId = maxseqid;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // Reads mOtherUser's uid without a null check, so mOtherUser must be set before the thread
        // starts; paging fields other than maxSeqId stay 0.
        result = new GetMyTopics(activity.mUser.getUid(),
                activity.mUser.getToken(), activity.mOtherUser.getUid(), pageIndex,
                pageSize, sinceSeqId, maxSeqId)
                .getConnect();
        handler.post(new MyTopicsResultRunnable(this));

    }
}
