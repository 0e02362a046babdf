/*
 * Answers the tip dialog for the product shown in a product dialog. It saves the dialog's flag
 * through setIsNotTipLoginOrNotFees and then opens the detail page of the dialog's current mItem
 * through the TAE helper.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

final class ProductDialogCancelCallback implements dialogCancelCallback
{
    final TalmeRoProductDialog dialog;

    ProductDialogCancelCallback( TalmeRoProductDialog dianyunproductdialog1 )
    {
        dialog = dianyunproductdialog1;
    }

    @Override
    public final void onCancle( boolean flag )
    {
        // The flag is saved first, whatever its value; mItem is read at answer time, not at
        // construction.
        LightDBHelper.setIsNotTipLoginOrNotFees( dialog.mContext, flag );
        // mContext must be an Activity; a null mItem.isTk counts as not commissioned.
        TaeSdkUtil.showTAEItemDetail( (Activity)dialog.mContext, dialog.mItem.tbItemId, dialog.mItem.taobaoPid, dialog.mItem.isTk != null && dialog.mItem.isTk.intValue() == 1, dialog.mItem.itemType, null );
    }
}
