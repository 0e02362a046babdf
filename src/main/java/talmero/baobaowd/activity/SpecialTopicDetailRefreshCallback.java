/*
 * Pull-to-refresh result for the topic detail screen. doClassList rebuilds from the new data, the
 * adapter and special view get the activity's lists, and the refresh state ends.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicDetailRefreshCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopSpecialTopicDetailActivity activity;

    SpecialTopicDetailRefreshCallback(ShopSpecialTopicDetailActivity shopspecialtopicdetailactivity) {
        activity = shopspecialtopicdetailactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doClassList(cateitemlist);
        activity.mAdapter.setDataSource(activity.mGoodsList);
        // Unlike the first load, the special view is not hidden here, even when mSpecialCateItem
        // is empty.
        activity.mSpecialView.setDataSource(activity.mSpecialCateItem);
        activity.mGridListView.onRefreshComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {

    }

}
