/*
 * Counts down sixty seconds on a background thread. After each one-second sleep it posts an
 * ExchangeGoldCountdownTick to the UI thread, so the code button shows the seconds left.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

final class ExchangeGoldCountdownThread extends Thread {
	ExchangeGoldActivity activity;
	private Handler handler = new Handler();
	int countdown = 60;

	public ExchangeGoldCountdownThread(ExchangeGoldActivity activity) {
		super();
		this.activity = activity;
		// Done in the constructor, so the button is locked before start is called.
		activity.mGetCodeBt.setEnabled(false);
		activity.mGetCodeBt.setSelected(true);
	}
	
	@Override
	public void run() {
		while (countdown > 0) {
			try {
				Thread.sleep(1000);
				countdown--;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			handler.post(new ExchangeGoldCountdownTick(this));
		}
	}
}
