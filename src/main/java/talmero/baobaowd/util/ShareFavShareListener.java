/*
 * Share entry of the share/fav/go-page popup: it closes the shared ToastHelper popup, clears the
 * field and calls share.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareFavGoPageWindowCallBack;

final class ShareFavShareListener implements View.OnClickListener {

	private final ShareFavGoPageWindowCallBack callBack;

	ShareFavShareListener(ShareFavGoPageWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.share();
	}
}
