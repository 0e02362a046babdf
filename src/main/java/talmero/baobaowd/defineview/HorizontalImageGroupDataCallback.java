/*
 * Takes the group's item list from a shop request, makes it the group's data and redraws the
 * group; menu results are ignored.
 */
package talmero.baobaowd.defineview;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class HorizontalImageGroupDataCallback implements ShopHttpHelper.ShopDataCallback
{
    final HorizontalImageGroup group;

    HorizontalImageGroupDataCallback( HorizontalImageGroup horizontalimagegroup1 )
    {
        group = horizontalimagegroup1;
    }

    @Override
    public final void getChildsData( List<CateItem> list )
    {
        // There is no null check here: a null list replaces the current data before refreshData
        // runs.
        group.mDataList = list;
        group.refreshData();
    }

    @Override
    public final void getMenu( List<LocalMenu> list )
    {
    }
}
