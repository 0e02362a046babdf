/*
 * Accepts the due date chosen in the picker only when it is today or later, storing it and showing
 * it on the pregnancy screen; an earlier date triggers a toast and keeps the old value.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class DueDateCallback implements DialogHelper.EditDialogCallBack {
    final DueDateClickListener clickListener;

    DueDateCallback(DueDateClickListener dueDateClickListener) {
        clickListener = dueDateClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        // Text comparison of yyyy-MM-dd strings; unlike the birthday check, today itself passes
        // here.
        if (result.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) >= 0) {
            clickListener.activity.mTime = result;
            clickListener.activity.mTimeTv.setText(result);
        } else {
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.error_expect_before),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
