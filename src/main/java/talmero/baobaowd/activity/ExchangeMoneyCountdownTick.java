/*
 * Applies one countdown step to ExchangeMoneyActivity's code button on the UI thread.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;

final class ExchangeMoneyCountdownTick implements Runnable {
	ExchangeMoneyCountdownThread countdownThread;

	ExchangeMoneyCountdownTick(ExchangeMoneyCountdownThread countdownThread) {
		this.countdownThread = countdownThread;
	}
	
	@Override
	public void run() {
		// At zero the button gets its plain label back and is enabled again. Otherwise it shows
		// the seconds left and stays disabled: for example, countdown 59 gives the label followed
		// by "(59)".
		if (countdownThread.countdown == 0) {
			countdownThread.activity.mGetCodeBt.setText(countdownThread.activity
					.getString(R.string.checkModify_getVerifyText));
			countdownThread.activity.mGetCodeBt.setEnabled(true);
			countdownThread.activity.mGetCodeBt.setSelected(false);
		} else {
			countdownThread.activity.mGetCodeBt.setText(countdownThread.activity
					.getString(R.string.checkModify_getVerifyText)
					+ "(" + countdownThread.countdown + ")");
			countdownThread.activity.mGetCodeBt.setEnabled(false);
			countdownThread.activity.mGetCodeBt.setSelected(true);
		}
	}
}
