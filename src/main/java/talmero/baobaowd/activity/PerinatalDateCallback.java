/*
 * Accepts the perinatal date from the picker when it is today or later, stores it on the status
 * screen and shows it; an earlier date shows the same toast as the due-date check.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;

import java.util.Date;

final class PerinatalDateCallback implements DialogHelper.EditDialogCallBack {
    final PerinatalDateClickListener clickListener;

    PerinatalDateCallback(PerinatalDateClickListener perinatalDateClickListener) {
        clickListener = perinatalDateClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        // Zero-padded yyyy-MM-dd text sorts in date order, so compareTo acts as a date comparison;
        // today passes.
        if (result.compareTo(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd")) >= 0) {
            clickListener.activity.mPerinatal = result;
            clickListener.activity.mPerinatalDesTv.setText(clickListener.activity.mPerinatal);
        } else {
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.error_expect_before),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
