/*
 * Click handler that opens a date picker seeded with the current baby birthday and titled with the
 * birthday string, passing a BirthdayDateCallback that checks and stores the chosen date.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class BirthdayDateClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;

    BirthdayDateClickListener(StatusHasChildActivity statusHasChildActivity) {
        activity = statusHasChildActivity;
    }

    public final void onClick(View view) {
        DialogHelper.showDateTimePicker(activity, activity.mBirthday,
                activity.getString(R.string.bbbirthday), new BirthdayDateCallback(this));
    }
}
