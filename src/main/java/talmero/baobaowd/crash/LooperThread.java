/*
 * Prepares a Looper on this new thread and runs its message loop until it is quit.
 */
package talmero.baobaowd.crash;

import android.os.Looper;

final class LooperThread extends Thread {
	final CrashHandler crashHandler;

	LooperThread(CrashHandler handler) {
		this.crashHandler = handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Looper.loop();

	}
};
