/*
 * Finishes the given activity on any of three triggers: a dialog cancel, a dialog button click, or
 * being run as a task, which is how InactivityTimer schedules it.
 */
package com.zbar.lib.decoding;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, Runnable {

	private final Activity activity;

	public FinishListener(Activity activityToFinish) {
		activity = activityToFinish;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		activity.finish();
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}

	@Override
	public final void run() {
		activity.finish();
	}

}
