/*
 * Finishes AttentionsActivity without setting a result, returning to the screen that started it.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Close button of the follow list.
 */
final class AttentionsBackClickListener implements View.OnClickListener {
	final AttentionsActivity activity;

	AttentionsBackClickListener(AttentionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
