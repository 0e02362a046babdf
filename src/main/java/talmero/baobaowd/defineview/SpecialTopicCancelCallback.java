package talmero.baobaowd.defineview;

import android.app.Activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper.dialogCancelCallback;

/**
 * Dialog callback that saves the user's choice about future tips, then opens the item's detail
 * page.
 */
final class SpecialTopicCancelCallback implements dialogCancelCallback
{
    private final CateItem item;

    final SpecialTopicView2 topicView;

    SpecialTopicCancelCallback( SpecialTopicView2 specialtopicview1, CateItem item2 )
    {
        topicView = specialtopicview1;
        item = item2;
    }

    @Override
    public final void onCancle( boolean flag )
    {
        // The flag is stored first, so the choice persists even if opening the detail page fails.
        LightDBHelper.setIsNotTipLoginOrNotFees( topicView.mContext, flag );
        // The cast requires mContext to be an Activity; isTk equal to 1 is passed as a boolean,
        // and a null isTk counts as not commissioned.
        TaeSdkUtil.showTAEItemDetail( (Activity)topicView.mContext, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk.intValue() == 1, item.itemType, null );
    }
}
