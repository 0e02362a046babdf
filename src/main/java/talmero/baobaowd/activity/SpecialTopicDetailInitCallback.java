/*
 * First load for the topic detail screen. It rebuilds goods and special items from the loaded
 * data, shows or hides the special view, and ends the refresh; menu data is ignored.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class SpecialTopicDetailInitCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopSpecialTopicDetailActivity activity;

    SpecialTopicDetailInitCallback(ShopSpecialTopicDetailActivity shopspecialtopicdetailactivity) {
        activity = shopspecialtopicdetailactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
        // The adapter and special view are fed from mGoodsList and mSpecialCateItem only after
        // doClassList has run with the new data.
        activity.doClassList(cateitemlist);
        activity.mAdapter.setDataSource(activity.mGoodsList);
        // Unlike refresh and load-more, this first load hides the special view when
        // mSpecialCateItem is null or empty, so setDataSource never gets null here.
        if (activity.mSpecialCateItem != null && activity.mSpecialCateItem.size() > 0) {
            activity.mSpecialView.setDataSource(activity.mSpecialCateItem);
        } else {
            activity.mSpecialView.setVisibility(View.GONE);
        }
        activity.mGridListView.onRefreshComplete();
    }

    public final void getMenu(List<LocalMenu> locallist) {

    }

}
