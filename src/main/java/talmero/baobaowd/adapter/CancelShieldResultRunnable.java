/*
 * Applies CancelShieldThread's reply on the handler's thread. A null reply or a code other than
 * "0" only toasts a failure. On success it removes the user from the adapter's list, redraws, and
 * toasts the nickname with the success text.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper;

final  class CancelShieldResultRunnable implements Runnable { // 屏蔽
	final CancelShieldThread thread;
	CancelShieldResultRunnable(CancelShieldThread thread)
	{
		this.thread=thread;
	}
	@Override
	public final void run() //取消屏蔽回调
	{
		if (thread.result == null || !thread.result.getCode().equals("0")) {
			ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.shield_cancel_failure));
		} else {
			// The remove call matches through User.equals, so the user object must equal the entry
			// held in mDataList.
			thread.adapter.mDataList.remove(thread.user);
			thread.adapter.notifyDataSetChanged();
			ToastHelper.toastShow(thread.adapter.mContext, thread.user.getNickname()
					+ thread.adapter.mContext.getString(R.string.shield_cancel_success));
		}
	}
}
