/*
 * Runnable posted back by NewTopicsBoardDetailThread, reading that thread's result and activity.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Board;
import talmero.baobaowd.gson.GsonHelper;

/**
 * Applies the board detail from the server on the UI thread: the moderator list replaces the one
 * the board was opened with and the moderator avatars are redrawn. A failed request changes
 * nothing.
 */
final class NewTopicsBoardDetailResultRunnable implements Runnable {
	final NewTopicsBoardDetailThread thread;

	NewTopicsBoardDetailResultRunnable(NewTopicsBoardDetailThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		// No result, or any code other than "0", counts as a failure.
		if (thread.result != null && thread.result.getCode().equals("0")) {
			Board board = GsonHelper.gsonToObj(thread.result.getResult(), Board.class);
			if (board != null) {
				// Stored on mBoard before the avatars are drawn, so the board object keeps the
				// server's moderators for later use.
				thread.activity.mBoard.setMasterList(board.getMasterList());
				thread.activity.setUserAvatar(board.getMasterList());
			}
		}
	}
}
