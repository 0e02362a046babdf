/*
 * Parses the cycle length typed into the edit dialog and accepts 15 to 45 days inclusive, showing
 * it on the pregnancy screen; other numbers and non-numeric text each produce their own toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class CycleCallback implements DialogHelper.EditDialogCallBack {
    final CycleClickListener clickListener;

    CycleCallback(CycleClickListener cycleClickListener) {
        clickListener = cycleClickListener;
    }

    public final void clickCancel() {
    }

    public final void clickOk(String result) {
        try {
            // The parsed value is written before the range check, so an out-of-range entry is
            // stored and then reset below; a parse failure throws before this assignment and
            // leaves the old value.
            clickListener.activity.mCycle = Integer.parseInt(result);
            if (clickListener.activity.mCycle >= 15 && clickListener.activity.mCycle <= 45) {
                clickListener.activity.mCycleTv.setText(result);
            } else {
                Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.pregnancy_error_range), Toast.LENGTH_SHORT).show();
                // Resets to zero rather than the previous value: entering 50 leaves mCycle at 0
                // while the label keeps its old text.
                clickListener.activity.mCycle = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(clickListener.activity, clickListener.activity.getString(R.string.my_info_error_number), Toast.LENGTH_SHORT).show();
        }
    }
}
