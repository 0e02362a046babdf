/*
 * Click handler that opens a text-edit dialog prefilled with the current cycle length as text, so
 * a value of 0 appears as "0", and hands the entry to CycleCallback for checking.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class CycleClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    CycleClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View v) {
        DialogHelper.showChangeTextDialog(activity, activity.getString(R.string.str_pregnancy_cycle),
                String.valueOf(activity.mCycle), new CycleCallback(this));
    }
}
