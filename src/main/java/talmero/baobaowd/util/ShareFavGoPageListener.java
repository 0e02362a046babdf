/*
 * Go-page entry of the share/fav/go-page popup: it dismisses the shared ToastHelper popup, nulls
 * the field and then calls goPage.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareFavGoPageWindowCallBack;

final class ShareFavGoPageListener implements View.OnClickListener {

	private final ShareFavGoPageWindowCallBack callBack;

	ShareFavGoPageListener(ShareFavGoPageWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.goPage();
	}
}
