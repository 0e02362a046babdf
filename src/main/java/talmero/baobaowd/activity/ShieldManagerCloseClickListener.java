/*
 * Click handler that closes the shield manager screen by finishing ShieldManagerActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ShieldManagerCloseClickListener implements View.OnClickListener {



    final ShieldManagerActivity activity;

    ShieldManagerCloseClickListener(ShieldManagerActivity shieldmanageractivity) {
        activity = shieldmanageractivity;
    }

    public final void onClick(View view) {

        activity.finish();
    }

}
