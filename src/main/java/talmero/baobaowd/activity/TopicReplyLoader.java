/*
 * Requests one page of topic replies received by the user on a background thread and posts the raw
 * result to TopicReplyResultHandler. maxSeqId is 0 for a pull-to-refresh, and the activity's
 * current maximum sequence id for load-more. loadMore and type travel with the loader.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Post;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyReceiveTopicReplys;

import java.util.List;

final class TopicReplyLoader extends Thread
{
    final MessageCenterActivity activity;
    private Handler handler = new Handler();
    /**
     * offset, pageSize and minSeqId are never reassigned, so every request sends them as zero.
     */
    private int offset = 0, pageSize = 0;
    private long minSeqId = 0;
    private long maxSeqId;
    ResultDTO result;
    boolean loadMore;
    List<Post> posts;
    int type;

    public TopicReplyLoader(MessageCenterActivity activity, int type, long maxSeqId, boolean loadMore)
    {
        this.activity = activity;
        this.maxSeqId = maxSeqId;
        this.loadMore = loadMore;
        this.type = type;
    }

    @Override
    public void run()
    {
        GetMyReceiveTopicReplys getMyReceiveTopicReplys = new GetMyReceiveTopicReplys(activity.mUser.getUid(), activity.mUser.getToken(),
                offset, pageSize, minSeqId, maxSeqId);
        result = getMyReceiveTopicReplys.getConnect();
        handler.post(new TopicReplyResultHandler(this));
    }
}
