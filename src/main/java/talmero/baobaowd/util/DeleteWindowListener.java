/*
 * On click, closes and forgets the popup stored in ToastHelper.mPopupWindow, then hands control to
 * DeleteWindowCallBack.delete.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.DeleteWindowCallBack;

final class DeleteWindowListener implements View.OnClickListener {

	private final DeleteWindowCallBack callBack;

	DeleteWindowListener(DeleteWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.delete();
	}
}
