/*
 * On tap, starts a CancelShieldThread to unblock this row's user when a connection is reported
 * (status above 0), or shows a network error toast otherwise. Removing the row happens later, in
 * CancelShieldResultRunnable, and only if the server confirms.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.NetworkStatus;

final class ShieldUserClickListener implements View.OnClickListener {
	private final User user; // 当前屏蔽的用户
	// 取消屏蔽
	final ShieldUserAdapter adapter;
	ShieldUserClickListener(ShieldUserAdapter adapter,User user)
	{
		this.adapter=adapter;
		this.user = user;
	}
	@Override
	public final void onClick(View v) // 点击取消屏蔽
	{
		if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
			new CancelShieldThread(adapter,user).start();
		} else {
			Toast.makeText(adapter.mContext, adapter.mContext.getString(R.string.network_err),
					Toast.LENGTH_SHORT).show();
		}
	}
}
