/*
 * Click handler that opens a date picker seeded with the pregnancy screen's last-time date, titled
 * with the date pattern string, and checks the choice through LastTimeDateCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class LastTimeDateClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    LastTimeDateClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showDateTimePicker(activity, activity.mLastTime, activity.getString(R.string.date_pattern), new LastTimeDateCallback(this));
    }
}
