/*
 * Opens ShowScanResultActivity for the tapped child menu, passing that menu's name as the
 * "menuName" extra.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.entity.Menu;

final class ChildMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {


    final ShopActivity2 activity;

    ChildMenuItemClickListener(ShopActivity2 shopactivity2) {
        activity = shopactivity2;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The clicked position indexes mChildMenuList directly, so that list must stay in the same
        // order as the grid shows it.
        Menu menu = activity.mChildMenuList.get(i);
        Intent intent = new Intent(activity, ShowScanResultActivity.class);
        intent.putExtra("menuName", menu.name);
        activity.startActivity(intent);
    }
}
