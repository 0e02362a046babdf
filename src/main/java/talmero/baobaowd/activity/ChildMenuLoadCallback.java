/*
 * Replaces the child-menu list with a freshly loaded one and redraws the grid.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.entity.Menu;

import java.util.List;

final class ChildMenuLoadCallback implements talmero.baobaowd.help.ShopHttpHelper.GetMenuCallback {


    final ShopActivity2 activity;

    ChildMenuLoadCallback(ShopActivity2 shopactivity2) {
        activity = shopactivity2;
    }

    public final void getMenu(List<Menu> list, long l) {
        // The id l must match the selected menu's cateId, so a late reply for a menu the user has
        // left is dropped. A null or empty list keeps the old items.
        if (list != null && list.size() > 0 && l == activity.mScrollListView.getSelectedMenu().cateId.longValue()) {
            activity.mChildMenuList.clear();
            activity.mChildMenuList.addAll(list);
            activity.mGoodsWordGridAdapter.notifyDataSetChanged();
        }
    }
}
