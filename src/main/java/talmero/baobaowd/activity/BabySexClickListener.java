/*
 * Click handler that asks the status screen to open its baby gender dialog.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BabySexClickListener implements View.OnClickListener {
    final StatusActivity activity;

    BabySexClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View view) {
        activity.showBBSexDialog();
    }
}
