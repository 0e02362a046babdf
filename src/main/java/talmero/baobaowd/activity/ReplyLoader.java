/*
 * Requests one page of replies received by the user on a background thread and posts the raw
 * result to ReplyResultHandler. maxSeqId is 0 for a pull-to-refresh, and the activity's current
 * maximum sequence id for load-more. type and loadMore tell the handler which path to take.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Answer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyReceiveReply;

import java.util.List;

final class ReplyLoader extends Thread
{
    final MessageCenterActivity activity;
    private Handler handler = new Handler();
    /**
     * offset, pageSize and minSeqId are never reassigned, so every request sends them as zero.
     */
    private int offset = 0, pageSize = 0;
    private long minSeqId = 0;
    private long maxSeqId;
    List<Answer> answers;
    boolean loadMore;
    int type;
    ResultDTO result;

    public ReplyLoader(MessageCenterActivity activity, int type, long maxSeqId, boolean loadMore)
    {
        this.activity = activity;
        this.maxSeqId = maxSeqId;
        this.type = type;
        this.loadMore = loadMore;
    }

    @Override
    public void run()
    {
        GetMyReceiveReply getMyReceiveReplyByMaxSeqId = new GetMyReceiveReply(activity.mUser.getUid(),
                activity.mUser.getToken(), offset, pageSize, minSeqId,
                maxSeqId);
        result = getMyReceiveReplyByMaxSeqId.getConnect();
        handler.post(new ReplyResultHandler(this));
    }
}
