/*
 * Finishes a board load on the handler's thread by dismissing the dialog. Only when boards is
 * non-empty does it clear the stored boards and attachments, add the fetched boards and refresh
 * the screen. An empty or failed load leaves the stored data untouched.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class BoardsResultRunnable implements Runnable
{

	final BoardsLoadThread loadThread;
	
	BoardsResultRunnable(BoardsLoadThread loadThread)
	{
		this.loadThread = loadThread;
	}

	@Override
	public final void run()
	{
		DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
        if (loadThread.boards != null && loadThread.boards.size() > 0)
        {
        	// Read before the deletes below so it can be passed to addBoardList together with the
        	// new boards.
        	List<Board> attentionBoardList = BoardHelper.getAttentionBoardList(loadThread.activity);
        	
        	//清空DB
            BoardHelper.deleteAllBoard(loadThread.activity);
            BoardHelper.deleteBoardAttachment(loadThread.activity);
        	loadThread.activity.addBoardList(loadThread.activity, loadThread.boards, attentionBoardList);
        	loadThread.activity.refresh();
        }
	}

}
