/*
 * Takes a picture list from a request and, when one arrives, makes it the view's data, swaps the
 * stored pictures for the view's type with it, then redraws the view.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.help.AskHttpHelper.ViewPictureCallback;
import talmero.baobaowd.util.ViewPictureHelper;

import java.util.List;

final class FocusPicDataCallback implements ViewPictureCallback
{
    final FocusPicView view;

    FocusPicDataCallback( FocusPicView focuspicview1 )
    {
        view = focuspicview1;
    }

    @Override
    public final void getChildsData( List<ViewPicture> list )
    {
        // A null list leaves the view and the stored pictures unchanged.
        if( list != null )
        {
            view.mDataList = list;
            // Deleting the rows for this view type before adding keeps rows from an earlier
            // response from staying next to the new ones.
            ViewPictureHelper.deleteByViewType( view.mContext, view.mViewType );
            ViewPictureHelper.addViewPictureList( view.mContext, list );
            view.refreshData();
        }
    }
}
