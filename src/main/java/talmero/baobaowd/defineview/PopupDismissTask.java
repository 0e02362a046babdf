/*
 * Sets the popup's shared mIsShow flag back to false and does nothing else.
 */
package talmero.baobaowd.defineview;

/**
 * Runs 300 ms after ListItemPopup.dismiss and marks the popup as no longer shown.
 */
final class PopupDismissTask implements Runnable {
	final ListItemPopup popup;

	PopupDismissTask(ListItemPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void run() {
		popup.mIsShow = false;
	}
}
