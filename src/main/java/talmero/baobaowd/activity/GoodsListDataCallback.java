/*
 * Applies fetched category items as a whole new list. doClassList must run before setDataSource,
 * because the adapter is handed activity.mGoodsList as it stands afterwards. Ending the refresh
 * indicator comes last.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * First page: replaces the list, then ends the refresh indicator.
 */
final class GoodsListDataCallback implements ShopHttpHelper.ShopDataCallback {

    final GoodsListActivity activity;

    GoodsListDataCallback(GoodsListActivity activity) {
        this.activity = activity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doClassList(cateitemlist);
        activity.mAdapter.setDataSource(activity.mGoodsList);
        activity.mGridListView.onRefreshComplete();
    }

    /**
     * Menu data is not used by this callback.
     */
    public final void getMenu(List<LocalMenu> locallist) {
    }
}
