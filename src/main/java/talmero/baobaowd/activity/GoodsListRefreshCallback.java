/*
 * Rebuilds the goods list from fetched category items through doClassList, then hands the adapter
 * the new mGoodsList. Finishing the pull-refresh indicator is the last step.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * Pull refresh: restarts from page 1 and replaces the list.
 */
final class GoodsListRefreshCallback implements ShopHttpHelper.ShopDataCallback {

    final GoodsListActivity activity;

    GoodsListRefreshCallback(GoodsListActivity activity) {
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
