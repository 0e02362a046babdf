/*
 * Redraws the phone code button for one countdown step, using the countdown value when the tick
 * runs. At 0 it restores the plain label and re-enables the button. Any other value is shown in
 * brackets and the button stays disabled.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;

final class BindPhoneCountdownTick implements Runnable
{

	final BindPhoneCountdownThread countdownThread;
	
	BindPhoneCountdownTick(BindPhoneCountdownThread countdownThread)
	{
		this.countdownThread = countdownThread;
	}

	@Override
	public final void run()
	{
		if (countdownThread.countdown == 0)
		{
			countdownThread.activity.mGetCodeBt.setText(countdownThread.activity.getString(R.string.request_code));
			countdownThread.activity.mGetCodeBt.setEnabled(true);
			countdownThread.activity.mGetCodeBt.setSelected(false);
		}
		else
		{
			// For example, countdown 12 shows the request_code text followed by (12).
			countdownThread.activity.mGetCodeBt.setText(countdownThread.activity.getString(R.string.request_code) + "(" + countdownThread.countdown + ")");
			countdownThread.activity.mGetCodeBt.setEnabled(false);
			countdownThread.activity.mGetCodeBt.setSelected(true);
		}
	}

}
