/*
 * Requests a board's details on a background thread using the current user's uid and token, then
 * posts NewTopicsBoardDetailResultRunnable to a Handler made on construction, which reads result
 * and board from this object.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetBoardDetail;
import talmero.baobaowd.util.UserHelper;

/**
 * 从网络请求到的版块信息
 *
 */
final class NewTopicsBoardDetailThread extends Thread {

    final NewTopicsActivity activity;
    ResultDTO result;
    Board board;
    private Handler handler = new Handler();

    public NewTopicsBoardDetailThread(NewTopicsActivity newtopicsactivity,
                                      Board board) {
        activity = newtopicsactivity;
        this.board = board;
    }

    @Override
    public final void run() {
        // The user comes from UserHelper rather than the activity, so a current user must exist
        // when the thread runs.
        User user = UserHelper.getUser();
        result = new GetBoardDetail(user.getUid(),
                user.getToken(),
                board.getBoardId()).getConnect();
        handler.post(new NewTopicsBoardDetailResultRunnable(this));

    }
}
