/*
 * Opens a text-edit dialog on the prepare screen prefilled with the cycle length as text, using
 * the same title string as the pregnancy screen's cycle dialog, and hands the entry to
 * CycleEditCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class PrepareCycleClickListener implements View.OnClickListener {
    final StatusPrepareActivity activity;

    PrepareCycleClickListener(StatusPrepareActivity statusPrepareActivity) {
        activity = statusPrepareActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showChangeTextDialog(activity, activity.getString(R.string.str_pregnancy_cycle),
                String.valueOf(activity.mCycle), new CycleEditCallback(this));
    }
}
