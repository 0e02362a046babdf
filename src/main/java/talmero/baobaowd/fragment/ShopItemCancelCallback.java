/*
 * Dialog cancel handler for one CateItem: stores the dialog's checkbox state through
 * LightDBHelper, then opens that item's detail page through TaeSdkUtil.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

final class ShopItemCancelCallback implements dialogCancelCallback {
    final ShopListFragment fragment;
    private final CateItem item;

    ShopItemCancelCallback(ShopListFragment fragment, CateItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onCancle(boolean isChecked) {
        LightDBHelper.setIsNotTipLoginOrNotFees(fragment.getActivity2(), isChecked);
        // isTk is checked for null before comparing, so a missing value counts as false, only 1
        // gives true, and no unboxing exception can occur.
        TaeSdkUtil.showTAEItemDetail(fragment.getActivity2(), item.tbItemId,
                item.taobaoPid,item.isTk != null && item.isTk == 1, item.itemType, null);
    }
}
