/*
 * Click handler that opens a date picker seeded with the prepare screen's last-time date, titled
 * with the date pattern string, and checks the choice through PrepareLastTimeCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class PrepareLastTimeClickListener implements View.OnClickListener {
    final StatusPrepareActivity activity;

    PrepareLastTimeClickListener(StatusPrepareActivity statusPrepareActivity) {
        activity = statusPrepareActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showDateTimePicker(activity, activity.mLastTime, activity.getString(R.string.date_pattern), new PrepareLastTimeCallback(this));
    }
}
