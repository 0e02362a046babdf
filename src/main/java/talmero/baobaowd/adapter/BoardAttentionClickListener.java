/*
 * Click handler that flips a board's attention flag between 1 and 0 on the device, shows a
 * matching toast, saves the board through the helper and redraws the list.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.BoardHelper;
import talmero.baobaowd.util.ToastHelper;

final class BoardAttentionClickListener implements View.OnClickListener {
	final BoardAdapter adapter;

	private final Board board;

	BoardAttentionClickListener(BoardAdapter adapter,
			Board _board2) {
		this.adapter = adapter;
		board = _board2;
	}

	public final void onClick(View view) {
		if (board.getAttention() == 1) {
			board.setAttention((byte) 0);
			ToastHelper.toastShow(adapter.mContext,
					adapter.mContext.getString(R.string.cancel_attention));
		} else if (board.getAttention() == 0) {
			board.setAttention((byte) 1);
			ToastHelper.toastShow(adapter.mContext,
					adapter.mContext.getString(R.string.attentioned_ok));
		}
		// This runs even when the flag was neither 0 nor 1, so such a board is saved unchanged and
		// no toast is shown.
		BoardHelper.updateBoard(adapter.mContext, board);
		// Redraws the rows so the changed flag shows at once.
		adapter.notifyDataSetChanged();
	}

}
