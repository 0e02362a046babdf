/*
 * Forwards the click to NewestToastActivity: it first clears the type-3 notices, then opens the
 * message centre for the same type, so the two calls must use matching types.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Row for adopted (best) answers. Marks that notice read and opens the message centre with type 3.
 */
final class AdoptClickListener implements View.OnClickListener {
	final NewestToastActivity activity;

	AdoptClickListener(NewestToastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshByType(3);
		activity.goMessageCenterActivity(3);
	}
}
