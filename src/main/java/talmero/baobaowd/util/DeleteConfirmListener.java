/*
 * Dismisses the shared ToastHelper popup, clears its static reference and then asks the
 * DeleteWindowCallBack to delete.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.DeleteWindowCallBack;

final class DeleteConfirmListener implements View.OnClickListener {

	private final DeleteWindowCallBack callBack;

	DeleteConfirmListener(DeleteWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		// mPopupWindow must be set when this button is clicked.
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.delete();
	}
}
