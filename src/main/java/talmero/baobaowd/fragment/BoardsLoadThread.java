/*
 * Fetches the board list for the current user on a worker thread, parses it from the JSON result
 * on success, and posts BoardsLoadTask through the Handler so it can read the outcome from these
 * fields.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetBoards;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

final class BoardsLoadThread extends Thread {
    List<Board> boards;
    List<Board> cachedBoards;
    final CommunityFragment fragment;
    private Handler handler;
    ResultDTO result;

    public BoardsLoadThread(CommunityFragment fragment) {
        this.fragment = fragment;
        this.handler = new Handler();
    }

    @Override
    public final void run() {
        User user = UserHelper.getUser();
        this.result = new GetBoards(user.getUid(), user.getToken()).getConnect();
        // On failure boards stays null; the task is still posted.
        if (this.result != null && this.result.getCode().equals("0")) {
            this.boards = GsonHelper.gsonToObj(this.result.getResult(), new BoardListType(this));
        }

        this.handler.post(new BoardsLoadTask(this));
    }
}
