/*
 * Click handler that opens a text-edit dialog on the prepare screen, prefilled with the current
 * period length as text, and passes the entry to PeriodCallback for checking.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class PeriodClickListener implements View.OnClickListener {
    final StatusPrepareActivity activity;

    PeriodClickListener(StatusPrepareActivity statusPrepareActivity) {
        activity = statusPrepareActivity;
    }

    public final void onClick(View v) {
        DialogHelper.showChangeTextDialog(activity, activity.getString(R.string.str_prepare_period),
                String.valueOf(activity.mPeriod), new PeriodCallback(this));
    }
}
