/*
 * Dialog button handler that sets the baby's gender to boy, stored as code 1, on the has-child
 * screen, shows the matching label, then cancels the dialog it belongs to.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class BabySexBoyClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;
    private final Dialog dialog;

    BabySexBoyClickListener(StatusHasChildActivity statusHasChildActivity, Dialog dialog) {
        activity = statusHasChildActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        activity.mBabyGender = 1;
        activity.mSexTv.setText(activity.getString(R.string.str_sex_boy));
        dialog.cancel();
    }
}
