/*
 * Applies the reply to a follow or unfollow request from StarFollowThread on the handler's thread.
 * A null reply or a code other than "0" only toasts a failure for that direction. On success it
 * updates the in-memory followed keys in UserHelper and the stored attention list through
 * AttentionUserHelper, then toasts and redraws.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

final class StarFollowResultRunnable implements Runnable
{
	final StarFollowThread thread;
	StarFollowResultRunnable(StarFollowThread thread)
	{
		this.thread=thread;
	}
	@Override
	public final void run()
	{
		if (thread.result == null || !thread.result.getCode().equals("0")) {
			if (thread.follow) { // 关注
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.attention_failure));
			} else { // 取消关注
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.attention_cancel_failure));
			}
		} else {
			if (thread.follow) { // 关注
				// The in-memory key and the stored AttentionUser change together, so the next
				// tap's containsKey check agrees with the stored list.
				UserHelper.putByKey(thread.uid, (byte) 1);
				AttentionUserHelper.addAttentionUser(thread.adapter.mContext, new AttentionUser(thread.uid, (byte)1));
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.attention_success));
			} else { // 取消关注
				UserHelper.removeByKey(thread.uid);
				AttentionUserHelper.deleteAttentionUser(thread.adapter.mContext, thread.uid);
				ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.attention_cancel_success));
			}
			// The list is redrawn only on success, so the follow buttons change only once the
			// server has confirmed.
			thread.adapter.notifyDataSetChanged();
		}

	}
}
