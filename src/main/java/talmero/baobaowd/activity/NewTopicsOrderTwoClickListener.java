/*
 * Switches the topic order to type 2, refreshes the topics fragment and toggles the drawer.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class NewTopicsOrderTwoClickListener implements View.OnClickListener {

    final NewTopicsActivity activity;

    NewTopicsOrderTwoClickListener(NewTopicsActivity newtopicsactivity) {
        activity = newtopicsactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mOrderType = 2;
        // Order type is set before the refresh so the reload uses it.
        activity.changeOrderType();
        activity.mTopicsFragment.refreshNew();
        activity.changeDrawerLayoutStatus();

    }

}
