/*
 * When the scrolling menu reports a selection, reloads child menus through getChildMenu; the Menu
 * argument itself is ignored.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.defineview.ScrollListView;
import talmero.baobaowd.entity.Menu;

final class MenuItemSelectedCallback implements ScrollListView.ItemSelectedCallback {


    final ShopActivity2 activity;

    MenuItemSelectedCallback(ShopActivity2 shopactivity2) {
        activity = shopactivity2;
    }

    public final void itemSelected(Menu menu) {
        activity.getChildMenu();
    }
}
