/*
 * First load for the topic list screen. It rebuilds goods through doClassList, creates the adapter
 * on first use or gives it the new data, then ends the refresh.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.adapter.SpecialTopicAdapter;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicListInitCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopSpecialTopicListActivity activity;

    SpecialTopicListInitCallback(ShopSpecialTopicListActivity shopspecialtopiclistactivity) {
        activity = shopspecialtopiclistactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doClassList(cateitemlist);
        // The adapter is created once and later calls only swap its data source. Of the three list
        // callbacks, only this one passes mCurrentActivityRootView to a new adapter.
        if (activity.mAdapter == null) {
            activity.mAdapter = new SpecialTopicAdapter(activity, activity.mGoodsList);
            activity.mAdapter.setCurrentActivityRootView(activity.mCurrentActivityRootView);
            activity.mGridListView.setAdapter(activity.mAdapter);
        } else {
            activity.mAdapter.setDataSource(activity.mGoodsList);
        }
        activity.mGridListView.onRefreshComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {

    }
}
