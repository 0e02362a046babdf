/*
 * Closes the popup held in ToastHelper.mPopupWindow and clears that static field, with no further
 * action.
 */
package talmero.baobaowd.util;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {

	DismissPopupListener() {
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
	}
}
