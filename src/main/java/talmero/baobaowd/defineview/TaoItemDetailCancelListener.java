/*
 * Runs when the login-or-fees tip dialog for an item in SpecialTopicView is dismissed. It stores
 * the dialog's flag through LightDBHelper, then opens the item's detail through TaeSdkUtil with
 * the item id, pid, commission flag and item type.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

final class TaoItemDetailCancelListener implements dialogCancelCallback {
	final SpecialTopicView view;
	private final CateItem item;

	TaoItemDetailCancelListener(SpecialTopicView specialtopicview, CateItem cateitem) {
		view = specialtopicview;
		item = cateitem;
	}

	public final void onCancle(boolean flag) {
		// The flag is stored before the detail opens, whichever choice was made. The view's
		// context must be an Activity, or the cast below throws ClassCastException.
		LightDBHelper.setIsNotTipLoginOrNotFees(view.mContext, flag);
		// A null isTk counts as not commissioned.
		TaeSdkUtil.showTAEItemDetail((Activity) (view.mContext),
				item.tbItemId, item.taobaoPid, (item.isTk != null && 1 == item.isTk
						.intValue()), item.itemType, null);
	}
}
