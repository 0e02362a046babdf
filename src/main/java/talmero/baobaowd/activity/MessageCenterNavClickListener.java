/*
 * Click handler that switches MainActivity to its message-center fragment whenever the bound view
 * is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MessageCenterNavClickListener implements View.OnClickListener {
	final MainActivity activity;

	MessageCenterNavClickListener(final MainActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.goMessageCenterFragment();
	}
}
