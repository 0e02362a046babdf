/*
 * Handler bound to the constructing thread's looper that holds the popup it serves; it adds no
 * message handling of its own.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

/**
 * Handler of ListItemPopup, used to run PopupDismissTask after the popup closes.
 */
final class PopupHandler extends Handler {
	final ListItemPopup popup;

	PopupHandler(ListItemPopup popup) {
		super();
		this.popup = popup;
	}
}
