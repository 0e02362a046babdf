/*
 * Shield entry of the report/shield/delete popup: it dismisses ToastHelper.mPopupWindow, sets it
 * to null, then asks the callback to shield.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ReportShieldDeleteWindowCallBack;

final class ShieldOptionListener implements View.OnClickListener {

	private final ReportShieldDeleteWindowCallBack callBack;

	ShieldOptionListener(ReportShieldDeleteWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.shield();
	}
}
