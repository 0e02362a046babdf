/*
 * Share popup button: it dismisses the popup, nulls the shared field, then calls
 * ShareWindowCallBack.shareWeixinSpace.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareWindowCallBack;

final class ShareWeixinSpaceListener implements View.OnClickListener {

	private final ShareWindowCallBack callBack;

	ShareWeixinSpaceListener(ShareWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.shareWeixinSpace();
	}
}
