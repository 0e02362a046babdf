/*
 * Dialog button handler that sets the baby's gender to girl, stored as code 2 (boy is 1), updates
 * the gender label, then cancels the dialog it belongs to.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.R;

final class BabySexGirlClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;
    private final Dialog dialog;

    BabySexGirlClickListener(StatusHasChildActivity statusHasChildActivity, Dialog dialog) {
        activity = statusHasChildActivity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        activity.mBabyGender = 2;
        activity.mSexTv.setText(activity.getString(R.string.str_sex_girl));
        dialog.cancel();
    }

}
