/*
 * Turns the three date-picker wheels into a year-month-day string and gives it to the callback's
 * clickOk. Then it dismisses the dialog.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.wheelview.WheelView;

import java.text.DecimalFormat;

final class DatePickConfirmListener implements View.OnClickListener
{
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final DialogHelper.EditDialogCallBack callBack;
    private final Dialog dialog;

    DatePickConfirmListener(WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
            DialogHelper.EditDialogCallBack callBack, Dialog dialog) {

        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.callBack = callBack;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Wheel items are zero-based: the year is the index plus START_YEAR, and month and day add
        // 1. DecimalFormat("00") pads to two digits, so year index 25, month index 2 and day index
        // 4 give (START_YEAR+25)-03-05.
        String birth = String.valueOf(yearWheel.getCurrentItem() + DialogHelper.START_YEAR)
                + "-"
                + decimalFormat.format(monthWheel.getCurrentItem() + 1)
                + "-"
                + decimalFormat.format(dayWheel.getCurrentItem() + 1);
        callBack.clickOk(birth);

        // dismiss rather than cancel, so no OnCancelListener on the dialog fires.
        dialog.dismiss();

    }
}
