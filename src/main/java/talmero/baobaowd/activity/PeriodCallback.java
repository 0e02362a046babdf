/*
 * Parses the period length from the edit dialog and stores it on the prepare screen only if it is
 * 2 to 14; out-of-range numbers and non-numeric text each get their own toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class PeriodCallback implements DialogHelper.EditDialogCallBack {
    final PeriodClickListener clickListener;

    PeriodCallback(PeriodClickListener periodClickListener) {
        clickListener = periodClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        try {
            // Unlike the cycle callback, the value goes into a local first, so a rejected entry
            // leaves the previous mPeriod intact.
            int period = Integer.parseInt(result);
            // Inclusive bounds: 2 and 14 pass, 1 and 15 are rejected.
            if (period >= 2 && period <= 14) {
                clickListener.activity.mPeriod = period;
                clickListener.activity.mPeriodTv.setText(result);
            } else {
                Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.prepare_error_range),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.my_info_error_number),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
