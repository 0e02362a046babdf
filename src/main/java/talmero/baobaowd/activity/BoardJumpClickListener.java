/*
 * On click, opens NewTopicsActivity for the board of the current topic, passing the Board looked
 * up by id as the "Board" extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.BoardHelper;

final class BoardJumpClickListener implements View.OnClickListener  {
	
	final TopicDetailActivity activity;
	
	BoardJumpClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View paramView) {
		// A board id of zero means no board is known yet, so the click does nothing.
		if (this.activity.mBoardId != 0L) {
			Board board = BoardHelper.getBoardByBoardId(this.activity, this.activity.mBoardId);
			Intent intent = new Intent(this.activity, NewTopicsActivity.class);
			intent.putExtra("Board", board);
			this.activity.startActivity(intent);
		}
	}
}
