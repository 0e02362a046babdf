/*
 * When the tip dialog is cancelled, stores the given flag through setIsNotTipLoginOrNotFees and
 * then opens the stored CateItem's detail through TaeSdkUtil.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;

final class TaeItemDetailCancelCallback implements ToastHelper.dialogCancelCallback {


    final ShopSpecialTopicDetailActivity activity;
    private final CateItem item;

    TaeItemDetailCancelCallback(ShopSpecialTopicDetailActivity shopspecialtopicdetailactivity, CateItem cateitem) {
        activity = shopspecialtopicdetailactivity;
        item = cateitem;
    }

    public final void onCancle(boolean flag) {
        // The flag is saved first, and the detail opens for either flag value; the last argument
        // to showTAEItemDetail is null.
        LightDBHelper.setIsNotTipLoginOrNotFees(activity, flag);
        // Only an isTk of 1 counts as true; null counts as not commissioned.
        TaeSdkUtil.showTAEItemDetail(activity, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk.intValue() == 1, item.itemType, null);
    }
}
