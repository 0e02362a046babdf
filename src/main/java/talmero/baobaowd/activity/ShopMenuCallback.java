/*
 * Shop data callback that applies a loaded menu only when it differs from the current one; child
 * data is ignored.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class ShopMenuCallback implements ShopHttpHelper.ShopDataCallback {


    final ShopActivity activity;

    ShopMenuCallback(ShopActivity shopactivity) {
        activity = shopactivity;
    }

    public final void getChildsData(List<CateItem> cateitemlist) {
    }

    public final void getMenu(List<LocalMenu> locallist) {
        // isSameToTarget guards the reassignment, so an identical reply skips refreshInitData and
        // its rebuild.
        if (!activity.isSameToTarget(locallist)) {
            activity.mMenuList = locallist;
            activity.refreshInitData();
        }
    }
}
