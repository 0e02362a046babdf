/*
 * Requests one page of system messages on a background thread and posts the raw result to
 * SystemMsgResultHandler. maxSeqId is 0 for a pull-to-refresh, and the activity's current maximum
 * sequence id for load-more. type and loadMore travel with the loader for the handler's checks.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Message;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMessageList;

import java.util.List;

final class SystemMsgLoader extends Thread
{
    final MessageCenterActivity activity;
    private Handler handler = new Handler();
    /**
     * offset, pageSize and minSeqId are never reassigned, so every request sends them as zero.
     */
    private int offset = 0, pageSize = 0;
    private long minSeqId = 0;
    private long maxSeqId;
    int type;
    boolean loadMore;
    ResultDTO result;
    List<Message> messages;

    public SystemMsgLoader(MessageCenterActivity activity, int type, long maxSeqId, boolean loadMore)
    {
        this.activity = activity;
        this.maxSeqId = maxSeqId;
        this.type = type;
        this.loadMore = loadMore;
    }

    @Override
    public void run()
    {
        GetMessageList getMessageList = new GetMessageList(activity.mUser.getUid(),
                activity.mUser.getToken(), offset, pageSize, minSeqId,
                maxSeqId);
        result = getMessageList.getConnect();
        handler.post(new SystemMsgResultHandler(this));
    }
}
