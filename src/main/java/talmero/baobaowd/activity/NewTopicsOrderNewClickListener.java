/*
 * Switches the topic order to type 1, refreshes the topics fragment and toggles the drawer.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class NewTopicsOrderNewClickListener implements View.OnClickListener {

    final NewTopicsActivity activity;

    NewTopicsOrderNewClickListener(NewTopicsActivity newtopicsactivity) {
        activity = newtopicsactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.mOrderType = 1;
        // Order type is set before the refresh so the reload uses it.
        activity.changeOrderType();
        activity.mTopicsFragment.refreshNew();
        activity.changeDrawerLayoutStatus();
    }

}
