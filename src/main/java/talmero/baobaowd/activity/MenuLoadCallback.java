/*
 * Puts a loaded top menu into the scrolling list and then reloads the child menus.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class MenuLoadCallback implements ShopHttpHelper.GetMenuCallback {


    final ShopActivity2 activity;

    MenuLoadCallback(ShopActivity2 shopactivity2) {
        activity = shopactivity2;
    }

    public final void getMenu(List<Menu> list, long l) {
        // Skipped when the list is null or empty, or when isSameToTarget finds it equal to the
        // list already shown, so an unchanged reply causes no redraw.
        if (list != null && list.size() > 0
                && !activity.isSameToTarget(list, activity.mScrollListView.getMenuList())) {
            activity.mScrollListView.setDataSource(list);
            activity.getChildMenu();
        }
    }
}
