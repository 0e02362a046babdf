/*
 * Finishes the status activity when its view is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class StatusCloseClickListener implements View.OnClickListener {

	private final StatusActivity activity;

	StatusCloseClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
