/*
 * Finishes an activity after five minutes without a call to onActivity. Each call cancels the
 * pending task and schedules a new FinishListener on a single daemon-thread executor; the
 * constructor arms the first one, and shutdown cancels it and stops the executor.
 */
package com.zbar.lib.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InactivityTimer {

	private final Activity activity;
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
	private ScheduledFuture<?> inactivityFuture = null;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public final void onActivity() {
		cancelInactivityTask();
		inactivityFuture = executor.schedule(new FinishListener(activity), 5 * 60L, TimeUnit.SECONDS);
	}

	private void cancelInactivityTask() {
		if (inactivityFuture != null) {
			inactivityFuture.cancel(true);
			inactivityFuture = null;
		}
	}

	public final void shutdown() {
		cancelInactivityTask();
		executor.shutdown();
	}

}
