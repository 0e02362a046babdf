package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ShareWindowCallBack;

/**
 * Picks one of two share actions by a numeric code after closing the shared popup: 2 calls
 * sinaweiboshare, 1 calls shareToQQSpace.
 */
final class ShareTypeListener implements View.OnClickListener {

	private final int shareType;

	private final ShareWindowCallBack callBack;

	ShareTypeListener(int shareType, ShareWindowCallBack callBack) {
		this.shareType = shareType;
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		// Any other code only closes the popup and calls nothing.
		if (this.shareType == 2) {
			this.callBack.sinaweiboshare();
		} else if (this.shareType == 1) {
			this.callBack.shareToQQSpace();
		}
	}
}
