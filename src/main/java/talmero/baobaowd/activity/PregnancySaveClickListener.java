/*
 * Saves the pregnancy status and moves to the main screen; when the calculate section is showing,
 * it first derives the due date from the last-time date and the cycle length.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ActivityManager;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.Date;

final class PregnancySaveClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    PregnancySaveClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View v) {
        // With the input section showing instead, the directly chosen due date is kept as is.
        if (activity.mCalculatePart.getVisibility() == View.VISIBLE) {
            if (activity.mLastTime == null || activity.mLastTime.equals("")) {
                ToastHelper.show(activity, activity.getString(R.string.error_last_time));
                return;
            } else {
                Date lastDate = DateHelper.getDateByPattern(activity.mLastTime, "yyyy-MM-dd");
                // Adds 280 days adjusted by the cycle's distance from 28: cycle 28 adds 280 days,
                // cycle 30 adds 282, a cycle reset to 0 adds 252. The day count times seconds fits
                // in int; the final 1000L makes the millisecond product long.
                long due = lastDate.getTime() + (activity.mCycle + 280 - 28) * 24 * 60 * 60 * 1000L;
                Date dueDate = new Date(due);
                activity.mTime = DateHelper.getTextByDate(dueDate, "yyyy-MM-dd");
            }
        }
        activity.saveUserStatus();
        ActivityManager.popAllActivity();
        activity.startActivity(MainActivity.class);
        activity.finish();
    }
}
