/*
 * Applies refreshed item data to the group only when the group already holds data, so a refresh
 * never fills a group whose first load has not arrived.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class HorizontalImageGroupRefreshCallback implements ShopHttpHelper.ShopDataCallback
{
    final HorizontalImageGroup group;

    HorizontalImageGroupRefreshCallback( HorizontalImageGroup horizontalimagegroup1 )
    {
        group = horizontalimagegroup1;
    }

    @Override
    public final void getChildsData( List<CateItem> list )
    {
        // Both lists must be non-null: a null response keeps the old list, and a group with no
        // data yet is left as it is.
        if( group.mDataList != null && list != null )
        {
            group.mDataList = list;
            group.refreshData();
        }
    }

    @Override
    public final void getMenu( List<LocalMenu> list )
    {
    }
}
