/*
 * Shield action of a ReportShieldDeleteWindowCallBack popup: it closes the shared ToastHelper
 * popup, clears the field and then calls shield.
 */
package talmero.baobaowd.util;

import android.view.View;

import talmero.baobaowd.interfaces.ReportShieldDeleteWindowCallBack;

final class ShieldDialogListener implements View.OnClickListener {

	private final ReportShieldDeleteWindowCallBack callBack;

	ShieldDialogListener(ReportShieldDeleteWindowCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public final void onClick(View view) {
		ToastHelper.mPopupWindow.dismiss();
		ToastHelper.mPopupWindow = null;
		this.callBack.shield();
	}
}
