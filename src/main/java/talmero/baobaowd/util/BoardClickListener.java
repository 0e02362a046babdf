/*
 * Click handler that passes the board and context it was built with to
 * BoardHelper.goBoardActivity. The clicked view is ignored.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;

import talmero.baobaowd.data.Board;

/**
 * @Description: 圈子点击触发类
 */
final class BoardClickListener implements View.OnClickListener
{
    private final Board board;
    private final Context context;

    BoardClickListener(Board board, Context context)
    {
        this.board = board;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        BoardHelper.goBoardActivity(board, context);
    }
}
