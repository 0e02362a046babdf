/*
 * Adds fetched category items to the goods list through doAddClassList, then gives the adapter the
 * grown mGoodsList. It closes the load-more footer via onLoadMoreComplete, leaving the
 * pull-refresh state alone.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * Load-more: appends the next page; ends load-more, not refresh.
 */
final class GoodsListLoadMoreCallback implements ShopHttpHelper.ShopDataCallback {

    final GoodsListActivity activity;

    GoodsListLoadMoreCallback(GoodsListActivity activity) {
        this.activity = activity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doAddClassList(cateitemlist);
        activity.mAdapter.setDataSource(activity.mGoodsList);
        activity.mGridListView.onLoadMoreComplete();
    }

    /**
     * Menu data is not used by this callback.
     */
    public final void getMenu(List<LocalMenu> locallist) {
    }
}
