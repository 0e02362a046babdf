/*
 * Accepts the last-time date from the picker on the prepare screen only when it is today or
 * earlier, storing and showing it; a future date gets a toast and the old value stays.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class PrepareLastTimeCallback implements DialogHelper.EditDialogCallBack {
    final PrepareLastTimeClickListener clickListener;

    PrepareLastTimeCallback(PrepareLastTimeClickListener prepareLastTimeClickListener) {
        clickListener = prepareLastTimeClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        // String comparison of yyyy-MM-dd text, so a date equal to today is accepted.
        if (result.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) <= 0) {
            clickListener.activity.mLastTime = result;
            clickListener.activity.mLastTimeTv.setText(result);
        } else {
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.error_history_before),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
