/*
 * Takes the hot-picture item list from a shop request, makes it the view's data and redraws the
 * view; menu results are ignored.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class HotPicDataCallback implements ShopHttpHelper.ShopDataCallback
{
    final HotPicView view;

    HotPicDataCallback( HotPicView hotpicview1 )
    {
        view = hotpicview1;
    }

    @Override
    public final void getChildsData( List<CateItem> list )
    {
        // There is no null check: a null list replaces the view's current data before refreshData
        // runs.
        view.mDataList = list;
        view.refreshData();
    }

    @Override
    public final void getMenu( List<LocalMenu> list )
    {
    }
}
