package talmero.baobaowd.adapter;

import android.app.Activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;

/**
 * Runs when the tip dialog is cancelled. It stores the checkbox choice first, then opens the item
 * detail. An isTk value of 1 selects one mode; a null isTk counts as not commissioned.
 */
final class GoodsTaeDetailCancelCallback implements ToastHelper.dialogCancelCallback {
  final GoodsListAdapter adapter;
  private final CateItem item;

  GoodsTaeDetailCancelCallback(GoodsListAdapter adapter, CateItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onCancle(boolean isCheck) {
    LightDBHelper.setIsNotTipLoginOrNotFees(adapter.mContext, isCheck);
    TaeSdkUtil.showTAEItemDetail((Activity)adapter.mContext, this.item.tbItemId, this.item.taobaoPid, this.item.isTk != null && this.item.isTk.intValue() == 1, this.item.itemType, null);
  }
}
