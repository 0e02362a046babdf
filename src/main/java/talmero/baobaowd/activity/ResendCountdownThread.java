package talmero.baobaowd.activity;

import android.os.Handler;

/**
 * Counts down from 60 seconds on a worker thread, posting a ResendCountdownCallback to the main
 * thread after each one-second sleep so the resend button shows the time left. The constructor
 * disables the button right away and must run on the main thread.
 */
final class ResendCountdownThread extends Thread {
    final PhoneRegisteActivity activity;
    private Handler handler;
    /**
     * Starts at 60, so the button is re-enabled about a minute after start().
     */
    int secondsLeft = 60;

    public ResendCountdownThread(PhoneRegisteActivity activity) {
        this.activity=activity;
        this.handler = new Handler();
        activity.mResendBt.setEnabled(false);
    }

    @Override
    public final void run() {
        while (secondsLeft > 0) {
            try {
                Thread.sleep(1000L);
                secondsLeft--;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // One post per tick, including the last one at 0, which re-enables the button.
            handler.post(new ResendCountdownCallback(this));
        }
    }
}
