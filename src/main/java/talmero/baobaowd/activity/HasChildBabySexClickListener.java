/*
 * Click handler that asks the has-child screen to show its baby gender dialog, whose buttons then
 * set the gender.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class HasChildBabySexClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;

    HasChildBabySexClickListener(StatusHasChildActivity statusHasChildActivity) {
        activity = statusHasChildActivity;
    }

    public final void onClick(View view) {
        activity.showBBSexDialog();
    }
}
