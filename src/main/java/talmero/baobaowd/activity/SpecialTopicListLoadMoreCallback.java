/*
 * Appends a further page through doAddClassList, then creates the adapter or gives it the new
 * data, and ends the load-more state.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.adapter.SpecialTopicAdapter;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicListLoadMoreCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopSpecialTopicListActivity activity;

    SpecialTopicListLoadMoreCallback(ShopSpecialTopicListActivity shopspecialtopiclistactivity) {
        activity = shopspecialtopiclistactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doAddClassList(cateitemlist);
        // If this runs before any adapter exists, a new one is built and attached here without
        // setCurrentActivityRootView, unlike the one the init callback creates.
        if (activity.mAdapter == null) {
            activity.mAdapter = new SpecialTopicAdapter(activity, activity.mGoodsList);
            activity.mGridListView.setAdapter(activity.mAdapter);
        } else {
            activity.mAdapter.setDataSource(activity.mGoodsList);
        }
        activity.mGridListView.onLoadMoreComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {

    }

}
