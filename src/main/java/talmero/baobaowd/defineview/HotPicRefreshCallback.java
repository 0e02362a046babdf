/*
 * Applies refreshed items to the hot-picture view only when the view already holds data and the
 * new list is non-null.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class HotPicRefreshCallback implements ShopHttpHelper.ShopDataCallback
{
    final HotPicView view;

    HotPicRefreshCallback( HotPicView hotpicview1 )
    {
        view = hotpicview1;
    }

    @Override
    public final void getChildsData( List<CateItem> list )
    {
        // If either list is null, both the data and the display stay as they were.
        if( view.mDataList != null && list != null )
        {
            view.mDataList = list;
            view.refreshData();
        }
    }

    @Override
    public final void getMenu( List<LocalMenu> list )
    {
    }
}
