/*
 * Runs when the dialog is cancelled. It saves whether the checkbox was ticked as the not-tip
 * preference, then opens the item's detail view through TaeSdkUtil.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Context;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

final class ScanResultTaeDetailCancelCallback implements dialogCancelCallback {

	private final Context context;
	private final CateItem item;
	private final ShowScanResultActivity activity;

	ScanResultTaeDetailCancelCallback(ShowScanResultActivity activity,
			Context context, CateItem item) {
		super();
		this.activity = activity;
		this.context = context;
		this.item = item;
	}

	@Override
	public void onCancle(boolean isCheck) {
		LightDBHelper.setIsNotTipLoginOrNotFees(context, isCheck);
		// context must be an Activity, or the cast throws ClassCastException. isTk counts as true
		// only when it is non-null and equal to 1, so a null isTk gives false instead of an
		// unboxing error.
		TaeSdkUtil.showTAEItemDetail((Activity) context, item.tbItemId,
				item.taobaoPid, item.isTk != null && item.isTk == 1, item.itemType, null);
	}
}
