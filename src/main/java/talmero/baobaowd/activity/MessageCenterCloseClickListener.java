/*
 * Click handler that closes the MessageCenterActivity it was given by finishing it on every click
 * of the view.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MessageCenterCloseClickListener implements View.OnClickListener {
	final MessageCenterActivity activity;

	MessageCenterCloseClickListener(final MessageCenterActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.finish();
	}
}
