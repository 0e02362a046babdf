/*
 * Fetches the highest sequence id for a board under its location and birthday filters on a worker
 * thread, then posts TopicsMaxSeqIdCallback through a Handler made on the constructing thread.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMaxSeqId;
import talmero.baobaowd.util.UserHelper;

final class TopicsMaxSeqIdThread extends Thread {
    final TopicsFragment fragment;
    private Handler handler;
    /**
     * Records the order type at request time; the callback drops the result if the activity has
     * switched ordering since then.
     */
    int orderType;
    /**
     * Written on the worker thread and read by the callback after the post.
     */
    ResultDTO result;
    private long boardId;
    private String provinceCity;
    private int bbStatus;
    private String bbBirthday;

    public TopicsMaxSeqIdThread(TopicsFragment fragment, long boardId,
                                String provinceCity, int bbStatus, String bbBirthday, int orderType) {
        this.fragment = fragment;
        this.handler = new Handler();
        this.boardId = boardId;
        this.provinceCity = provinceCity;
        this.bbStatus = bbStatus;
        this.bbBirthday = bbBirthday;
        this.orderType = orderType;
    }

    @Override
    public final void run() {
        User user = UserHelper.getUser();
        this.result = new GetMaxSeqId(user.getUid(), user.getToken(),
                this.boardId, this.provinceCity, this.bbStatus, this.bbBirthday).getConnect();
        this.handler.post(new TopicsMaxSeqIdCallback(this));
    }
}
