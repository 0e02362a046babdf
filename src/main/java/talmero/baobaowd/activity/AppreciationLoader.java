/*
 * Requests one page of received thanks on a background thread and posts the raw result to
 * AppreciationResultHandler. maxSeqId is 0 for a pull-to-refresh, and the activity's current
 * maximum sequence id for load-more. type and loadMore ride along so the handler can tell the two
 * cases apart.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Appreciation;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyReceiveThanks;

import java.util.List;

final class AppreciationLoader extends Thread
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
    List<Appreciation> appreciations;

    public AppreciationLoader(MessageCenterActivity activity, int type, long maxSeqId, boolean loadMore)
    {
        this.activity = activity;
        this.maxSeqId = maxSeqId;
        this.type = type;
        this.loadMore = loadMore;
    }

    @Override
    public void run()
    {
        GetMyReceiveThanks getMyReceiveThanks = new GetMyReceiveThanks(activity.mUser.getUid(),
                activity.mUser.getToken(), offset, pageSize, minSeqId,
                maxSeqId);
        result = getMyReceiveThanks.getConnect();
        handler.post(new AppreciationResultHandler(this));
    }
}
