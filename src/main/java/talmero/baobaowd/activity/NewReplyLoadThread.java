/*
 * Thread that makes one blocking ReceiveHelper.getAllNewReply call with the screen and its mUser,
 * keeping that work off the UI thread.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.service.ReceiveHelper;

/**
 * Fetches the unread counts in the background. ReceiveHelper stores them and sends the "refresh"
 * broadcast of type 8, on which the screen's receiver redraws the counters.
 */
final class NewReplyLoadThread extends Thread {
	final NewestToastActivity activity;

	NewReplyLoadThread(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ReceiveHelper.getAllNewReply(activity, activity.mUser);
	}
}
