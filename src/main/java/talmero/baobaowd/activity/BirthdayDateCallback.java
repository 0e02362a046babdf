/*
 * Receives the date chosen in the baby birthday picker and stores it on the has-child screen only
 * if it lies strictly before today; otherwise a toast is shown and the old value stays.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class BirthdayDateCallback implements DialogHelper.EditDialogCallBack {
    final BirthdayDateClickListener clickListener;

    BirthdayDateCallback(BirthdayDateClickListener birthdayClickListener) {
        clickListener = birthdayClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        // Compares as text, which orders dates correctly when result has the same zero-padded
        // yyyy-MM-dd form; a date equal to today is rejected.
        if (result.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) < 0) {
            clickListener.activity.mBirthday = result;
            clickListener.activity.mBirthdayTv.setText(clickListener.activity.mBirthday);
        } else {
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.error_birthday_before),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
