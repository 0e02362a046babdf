/*
 * Loads the board list. The constructor shows a loading dialog on the constructing thread. run
 * calls GetBoards and parses the result into boards only when the code is "0", then posts
 * BoardsResultRunnable, which dismisses the dialog.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetBoards;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class BoardsLoadThread extends Thread
{

	final BoardsActivity activity;
	private Handler handler = new Handler();
	private ResultDTO result;
	List<Board> boards;
	
	public BoardsLoadThread(BoardsActivity activity)
	{
		super();
		this.activity = activity;
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.invite_loading_data));
	}

	@Override
	public final void run()
	{
		GetBoards getConnect = new GetBoards(activity.mUser.getUid(), activity.mUser.getToken());
        result = getConnect.getConnect();
        if (result != null)
        {
        	if (result.getCode().equals("0"))
        	{
        		boards = GsonHelper.gsonToObj(result.getResult(), new BoardListTypeToken(this));
        	}
        }
        
        // Posted in every case, including a null or failed result, so the dialog is always
        // dismissed.
        this.handler.post(new BoardsResultRunnable(this));
	}

}
