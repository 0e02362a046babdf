/*
 * Click handler for the majibao entry on the task screen, created for one Dig by
 * ShowMajibaoRunnable. Guests go to the guest flow. Logged-in users open the majibao page with the
 * dig's showValue when a network is available, and otherwise see a no-network toast.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Dig;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

final class MajibaoClickListener implements View.OnClickListener {
	
	final ShowMajibaoRunnable outer;
	private final Dig dig;
	
	MajibaoClickListener(ShowMajibaoRunnable outer, Dig dig) {
		this.outer = outer;
		this.dig = dig;
	}

	public final void onClick(View arg0) {
		// outer.outer is the DigsLoadThread, which supplies the task activity.
		if (UserHelper.isGusetUser(outer.outer.taskActivity)) {
			UserHelper.gusestUserGo(outer.outer.taskActivity);
		} else {
			int networkStatus = NetworkStatus.getNetWorkStatus(outer.outer.taskActivity);
			if (networkStatus > 0) {
				TaeSdkUtil.showMjbPage(outer.outer.taskActivity, dig.showValue);
			} else {
				ToastHelper.show(outer.outer.taskActivity, outer.outer.taskActivity.getString(R.string.no_available_net));
			}
		}
	}

}
