package talmero.baobaowd.activity;

import talmero.baobaowd.R;

/**
 * Updates the resend button from the countdown. At 0 it restores the plain label and enables the
 * button. Otherwise it shows the label with the remaining seconds and keeps the button disabled.
 */
final class ResendCountdownCallback implements Runnable {

	final ResendCountdownThread countdownThread;
	ResendCountdownCallback(ResendCountdownThread countdownThread)
	{
		this.countdownThread=countdownThread;
	}
    @Override
    public final void run() {
        if (countdownThread.secondsLeft == 0) {
        	countdownThread.activity.mResendBt.setText(countdownThread.activity.getString(R.string.msg_resend));
            countdownThread.activity.mResendBt.setEnabled(true);
        } else {
        	// With 42 seconds left, the text is the resend label followed by "(42)".
        	countdownThread.activity.mResendBt.setText(countdownThread.activity.getString(R.string.msg_resend) + "(" + countdownThread.secondsLeft + ")");
        	countdownThread.activity.mResendBt.setEnabled(false);
        }
    }
}
