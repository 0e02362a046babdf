package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ToastHelper;

/**
 * Shows the outcome of a shield request as a toast. Code "0" and code "-1025" each show the user's
 * nickname followed by their message. A null result or any other code shows the generic failure
 * text.
 */
final class ShieldUserCallback implements Runnable {

	final ShieldUserThread shieldThread;
	ShieldUserCallback(ShieldUserThread shieldThread) {
		this.shieldThread=shieldThread;
	}
    @Override
    public final void run() {
        if (shieldThread.shieldResult != null && shieldThread.shieldResult.getCode().equals("0")) {
            ToastHelper.toastShow(shieldThread.activity,shieldThread. user.getNickname() + shieldThread.activity.getString(R.string.user_shield_success));
        } else if (shieldThread.shieldResult != null && shieldThread.shieldResult.getCode().equals("-1025")) {
            ToastHelper.toastShow(shieldThread.activity,shieldThread. user.getNickname() + shieldThread.activity.getString(R.string.user_shield_repeat));
        } else {
            ToastHelper.toastShow(shieldThread.activity,shieldThread. activity.getString(R.string.user_shield_failure));
        }
    }
}
