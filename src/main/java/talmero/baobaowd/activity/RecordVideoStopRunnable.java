/*
 * Runnable that only sets mEnableTouch back to true on the recorder activity. The delay is chosen
 * by whoever posts it.
 */
package talmero.baobaowd.activity;

/**
 * Runs a second after a recording that was too short, and lets a new press start recording again.
 */
final class RecordVideoStopRunnable implements Runnable {
	final RecordVideoActivity activity;

	RecordVideoStopRunnable(RecordVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mEnableTouch = true;
	}
}
