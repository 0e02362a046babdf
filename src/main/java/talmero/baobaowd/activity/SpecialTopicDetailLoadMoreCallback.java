/*
 * Appends a further page through doAddClassList and resets the adapter and special view to the
 * activity's lists. It then ends the load-more state; menu data is ignored.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicDetailLoadMoreCallback implements ShopHttpHelper.ShopDataCallback {



    final ShopSpecialTopicDetailActivity activity;

    SpecialTopicDetailLoadMoreCallback(ShopSpecialTopicDetailActivity shopspecialtopicdetailactivity) {
        activity = shopspecialtopicdetailactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        activity.doAddClassList(cateitemlist);
        activity.mAdapter.setDataSource(activity.mGoodsList);
        activity.mSpecialView.setDataSource(activity.mSpecialCateItem);
        // Closes the list's load-more state rather than its refresh state, matching how this
        // request was started.
        activity.mGridListView.onLoadMoreComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {
    }
}
