/*
 * Requests one page of the user's accepted best answers on a background thread and posts the raw
 * result to BestAnswersResultHandler. maxSeqId is 0 for a pull-to-refresh, and the activity's
 * current maximum sequence id for load-more. type and loadMore let the handler pick its path.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMyBestAnswers;

import java.util.List;

final class BestAnswersLoader extends Thread
{
    final MessageCenterActivity activity;
    private Handler handler = new Handler();
    /**
     * offset, pageSize and minSeqId are never reassigned, so every request sends them as zero.
     */
    private int offset = 0, pageSize = 0;
    private long minSeqId = 0;
    private long maxSeqId;
    boolean loadMore;
    int type;
    ResultDTO result;
    List<AcceptedAnswer> acceptedAnswers;

    public BestAnswersLoader(MessageCenterActivity activity, int type, long maxSeqId, boolean loadMore)
    {
        this.activity = activity;
        this.maxSeqId = maxSeqId;
        this.type = type;
        this.loadMore = loadMore;
    }

    @Override
    public void run()
    {
        GetMyBestAnswers getMyBestAnswers = new GetMyBestAnswers(activity.mUser.getUid(),
                activity.mUser.getToken(), offset, pageSize, minSeqId,
                maxSeqId);
        result = getMyBestAnswers.getConnect();
        handler.post(new BestAnswersResultHandler(this));
    }
}
