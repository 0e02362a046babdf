/*
 * Opens a date picker seeded from the text currently shown in the perinatal label, not from a
 * stored field, and checks the choice through PerinatalDateCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class PerinatalDateClickListener implements View.OnClickListener {
    final StatusActivity activity;

    PerinatalDateClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showDateTimePicker(activity, activity.mPerinatalDesTv.getText().toString(),
                activity.getString(R.string.perinatal), new PerinatalDateCallback(this));
    }
}
