/*
 * Applies the outcome of a follow or unfollow request on the thread that owns FollowUserThread's
 * Handler. On result code "0" it updates the cached follow state and the stored followed-user
 * list, shows a success toast and redraws the adapter. Otherwise it only shows the failure toast
 * for the action that was tried.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

final class FollowResultRunnable implements Runnable {
	final FollowUserThread thread;

	FollowResultRunnable(FollowUserThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		// A null result is treated as a failure, like any code other than "0". The null test has
		// to come first, because getCode is called on the result.
		if (thread.result != null && thread.result.getCode().equals("0")) {
			if (thread.follow) {
				UserHelper.putByKey(thread.userId, (byte) 1);
				AttentionUserHelper.addAttentionUser(thread.adapter.mContext, new AttentionUser(thread.userId, (byte) 1));
				ToastHelper.toastShow(
						thread.adapter.mContext,
						thread.adapter.mContext
								.getString(R.string.toast_attention_success));
			} else {
				UserHelper.removeByKey(thread.userId);
				AttentionUserHelper.deleteAttentionUser(thread.adapter.mContext, thread.userId);
				ToastHelper
						.toastShow(
								thread.adapter.mContext,
								thread.adapter.mContext
										.getString(R.string.toast_attention_cancle));
			}
			thread.adapter.notifyDataSetChanged();
		} else {
			if (thread.follow) {
				ToastHelper.toastShow(thread.adapter.mContext,
						thread.adapter.mContext
								.getString(R.string.toast_attention_fail));
			} else {
				ToastHelper.toastShow(
						thread.adapter.mContext,
						thread.adapter.mContext
								.getString(R.string.toast_attention_cancle_fail));
			}
		}
	}
}
