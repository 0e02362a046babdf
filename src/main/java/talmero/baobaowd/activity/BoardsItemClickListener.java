/*
 * Opens the board tapped in BoardsActivity's list through BoardHelper.goBoardActivity. The
 * position indexes mList directly, with no header offset.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.BoardHelper;

final class BoardsItemClickListener implements AdapterView.OnItemClickListener
{

	final BoardsActivity activity;
	
	BoardsItemClickListener(BoardsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Board board = activity.mList.get(position);
		BoardHelper.goBoardActivity(board, activity);
	}

}
