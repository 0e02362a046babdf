/*
 * Routes the back button through NewestToastActivity.back, so the button shares back()'s return
 * logic instead of only finishing.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Back button of the newest-notice screen; back() reopens MainActivity when started from a
 * notification.
 */
final class BackClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	BackClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.back();
	}
}
