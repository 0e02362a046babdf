/*
 * Handles a menu load for ShopActivity, choosing which layout state to show and then rebuilding
 * from the result.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.List;

final class ShopMenuLoadCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopActivity activity;

    ShopMenuLoadCallback(ShopActivity shopactivity) {
        activity = shopactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
    }

    public final void getMenu(List<LocalMenu> locallist) {
        // A non-empty menu selects state 3. A null or empty one shows the no-shop-data toast and
        // selects state 2.
        if (locallist != null && locallist.size() > 0) {
            activity.refreshLayVisiablity(3);
        } else {
            ToastHelper.show(activity, activity.getResources().getString(R.string.not_get_shop_data));
            activity.refreshLayVisiablity(2);
        }
        // Runs in both cases, so mMenuList may become null or empty, and refreshInitData has to
        // cope with that.
        activity.mMenuList = locallist;
        activity.refreshInitData();
    }
}
