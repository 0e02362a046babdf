/*
 * Counts time in the background, then fades the CircleFlowIndicator out. The background step
 * sleeps in 1 ms steps and increments elapsed until it equals the indicator's fadeOutTime or
 * running is cleared. onPostExecute then loads the platform fade_out animation, attaches the
 * indicator's listener and starts it. reset() puts elapsed back to 0 so the countdown starts over.
 */
package talmero.baobaowd.defineview;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

final class FadeOutTask extends AsyncTask {

    private int elapsed = 0;
    final CircleFlowIndicator indicator;
    /**
     * Clearing this from outside ends the loop early, but onPostExecute still runs and starts the
     * fade.
     */
    boolean running = true;
    
    private FadeOutTask(CircleFlowIndicator circleFlowIndicator) {
	indicator = circleFlowIndicator;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    FadeOutTask(CircleFlowIndicator circleFlowIndicator, byte unused) {
	this(circleFlowIndicator);
    }

    private Void runFadeTimer() {
        do {
            if (!running)
                break;
            try {
                Thread.sleep(1);
                elapsed++;
                // The check uses equality, so the loop stops only when elapsed hits fadeOutTime
                // exactly. With fadeOutTime 500, it ends after at least 500 ms of sleeps.
                if (elapsed == indicator.fadeOutTime) {
                    running = false;
                }
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        } while (true);
        return null;
    }

    public final void reset() {
        elapsed = 0;
    }

    protected final Object doInBackground(Object aobj[]) {
        return runFadeTimer();
    }

    protected final void onPostExecute(Object obj) {
        indicator.animation = AnimationUtils.loadAnimation(indicator.getContext(),
                android.R.anim.fade_out);
        indicator.animation.setAnimationListener(indicator.animationListener);
        indicator.startAnimation(indicator.animation);
    }

}
