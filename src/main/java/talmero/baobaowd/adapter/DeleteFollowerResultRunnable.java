/*
 * Result step of an unfollow request, posted by the worker thread so it runs on the looper its
 * handler was bound to.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper;

final class DeleteFollowerResultRunnable implements Runnable {
	final DeleteFollowerThread thread;

	DeleteFollowerResultRunnable(DeleteFollowerThread thread) {
		this.thread = thread;
	}

	public final void run() {
		// A null result or any code other than "0" counts as failure; only success sets status 0
		// and redraws.
		if (thread.result == null || !thread.result.getCode().equals("0")) {
			ToastHelper.toastShow(thread.adapter.mContext,
					thread.adapter.mContext.getString(R.string.unfollow_failure));
		} else {
			thread.follower.setStatus((byte) 0);
			thread.adapter.notifyDataSetChanged();
			ToastHelper.toastShow(thread.adapter.mContext,
					thread.adapter.mContext.getString(R.string.unfollow_success));
		}
	}

}
