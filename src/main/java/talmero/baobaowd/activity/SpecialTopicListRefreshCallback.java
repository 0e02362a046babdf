/*
 * Pull-to-refresh result for the topic list. doClassList rebuilds the goods list, the adapter is
 * created or given the new data, and the refresh state ends.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.adapter.SpecialTopicAdapter;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicListRefreshCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopSpecialTopicListActivity activity;

    SpecialTopicListRefreshCallback(ShopSpecialTopicListActivity shopspecialtopiclistactivity) {
        activity = shopspecialtopiclistactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doClassList(cateitemlist);
        // A new adapter built here gets no mCurrentActivityRootView, unlike the one
        // SpecialTopicListInitCallback creates.
        if (activity.mAdapter == null) {
            activity.mAdapter = new SpecialTopicAdapter(activity, activity.mGoodsList);
            activity.mGridListView.setAdapter(activity.mAdapter);
        } else {
            activity.mAdapter.setDataSource(activity.mGoodsList);
        }
        activity.mGridListView.onRefreshComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {

    }

}
