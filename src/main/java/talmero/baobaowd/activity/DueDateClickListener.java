/*
 * Click handler that opens a date picker seeded with the pregnancy screen's current due date,
 * titled with the date pattern string, and checks the choice through DueDateCallback.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class DueDateClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    DueDateClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showDateTimePicker(activity, activity.mTime, activity.getString(R.string.date_pattern), new DueDateCallback(this));
    }
}
