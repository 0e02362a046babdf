/*
 * Answers the tip dialog shown for one item of a horizontal image group. It saves the dialog's
 * flag through setIsNotTipLoginOrNotFees and then opens that item's detail page through the TAE
 * helper, using the group's context.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

final class HorizontalImageGroupCancelCallback implements dialogCancelCallback
{
    /**
     * Item whose detail page opens when the dialog answers; fixed at construction.
     */
    private final CateItem item;

    final HorizontalImageGroup group;

    HorizontalImageGroupCancelCallback( HorizontalImageGroup horizontalimagegroup1, CateItem cateitem )
    {
        group = horizontalimagegroup1;
        item = cateitem;
    }

    @Override
    public final void onCancle( boolean flag )
    {
        // The flag is saved first, whatever its value, and the detail page opens after it.
        LightDBHelper.setIsNotTipLoginOrNotFees( group.mContext, flag );
        // mContext must be an Activity; a null isTk counts as not commissioned.
        TaeSdkUtil.showTAEItemDetail( (Activity)group.mContext, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk.intValue() == 1, item.itemType, null );
    }
}
