/*
 * Worker thread that fetches one page of topics for a board through GetTopicsByMarrow, filtered by
 * location and birthday, and posts TopicsLoadCallback to the constructing thread's Handler;
 * parsing happens in the callback, not here.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTopicsByMarrow;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class TopicsLoadThread extends Thread {
    final TopicsFragment fragment;
    private Handler handler;
    /**
     * Set to 0 for a refresh and 1 for a load-more by the listeners, and read by the callback to
     * decide which list state to end.
     */
    byte loadType;
    ResultDTO result;
    private long boardId;
    private int page;
    private long lastId;
    private String provinceCity;
    private int bbStatus;
    private String bbBirthday;
    List<Topic> topics;

    public TopicsLoadThread(TopicsFragment fragment, long boardId, long lastId, byte loadType, String provinceCity, int bbStatus, String bbBirthday) {
        this.fragment = fragment;
        this.handler = new Handler();
        this.boardId = boardId;
        // page is fixed at 0; a refresh passes lastId 0 and a load-more passes the list's last id.
        this.page = 0;
        this.lastId = lastId;
        this.loadType = loadType;
        this.provinceCity = provinceCity;
        this.bbStatus = bbStatus;
        this.bbBirthday = bbBirthday;
    }

    @Override
    public final void run() {
        User user = UserHelper.getUser();
        this.result = new GetTopicsByMarrow(user.getUid(), user.getToken(), this.boardId, this.page, this.lastId, this.loadType, this.provinceCity, this.bbStatus, this.bbBirthday).getConnect();
        this.handler.post(new TopicsLoadCallback(this));
    }
}
