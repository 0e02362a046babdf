/*
 * Favourite entry of the share/fav/go-page popup: it closes the shared ToastHelper popup, clears
 * the field and calls fav.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareFavGoPageWindowCallBack;

final class ShareFavFavListener implements View.OnClickListener {

	private final ShareFavGoPageWindowCallBack callBack;

	ShareFavFavListener(ShareFavGoPageWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.fav();
	}
}
