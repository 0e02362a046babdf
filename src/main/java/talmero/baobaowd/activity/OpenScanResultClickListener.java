/*
 * Click handler that opens ShowScanResultActivity through Utils.goActivity, without the "menuName"
 * extra that ChildMenuItemClickListener adds.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.Utils;

final class OpenScanResultClickListener implements View.OnClickListener {


    final ShopActivity2 activity;

    OpenScanResultClickListener(ShopActivity2 shopactivity2) {
        activity = shopactivity2;
    }

    public final void onClick(View view) {

        Utils.goActivity(activity, ShowScanResultActivity.class);
    }
}
