/*
 * Applies the outcome of a follow or unfollow from the fans list and picks one of four toasts from
 * the success and the direction.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper;

final class FansFollowResultRunnable implements Runnable {
	final FansFollowThread thread;

	FansFollowResultRunnable(FansFollowThread thread) {
		this.thread = thread;
	}

	public final void run() {
		// On success, a follow sets status 2 and an unfollow sets 1, matching the test on 2 that
		// the click handler uses to choose the direction.
		if (thread.result != null && thread.result.getCode().equals("0")) {
			if (thread.follow) {
				thread.follower.setStatus((byte) 2);
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext
						.getString(R.string.follow_success));
			} else {
				thread.follower.setStatus((byte) 1);
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext
						.getString(R.string.unfollow_success));
			}
			thread.adapter.notifyDataSetChanged();
		} else if (thread.follow) {
			ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext
					.getString(R.string.follow_failure));
		} else {
			ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext
					.getString(R.string.unfollow_failure));
		}
	}

}
