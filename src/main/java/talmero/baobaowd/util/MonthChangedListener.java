/*
 * Keeps the day wheel's range matching the month chosen on the month wheel of the date picker,
 * using the year wheel for February.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.wheelview.NumericWheelAdapter;
import talmero.baobaowd.wheelview.OnWheelChangedListener;
import talmero.baobaowd.wheelview.WheelView;

import java.util.List;

final class MonthChangedListener implements OnWheelChangedListener {
    private final List longMonths;
    private final WheelView dayWheel;
    private final List shortMonths;
    private final WheelView yearWheel;

    MonthChangedListener(List longMonths, WheelView dayWheel, List shortMonths, WheelView yearWheel) {
        this.longMonths = longMonths;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
        this.yearWheel = yearWheel;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheel indexes start at 0, so index 1 means month 2. The lists hold month numbers as
        // strings, which is why the value goes through String.valueOf before contains.
        int month_num = newValue + 1;
        if (longMonths.contains(String.valueOf(month_num))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(month_num))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // A month in neither list gets the Gregorian leap-year test on the current year-wheel
            // year. && binds tighter than ||, so 2024 and 2000 give 29 days, and 1900 gives 28
            // because it divides by 100 but not by 400.
            if (((yearWheel.getCurrentItem() + DialogHelper.START_YEAR) % 4 == 0)
                    && ((yearWheel.getCurrentItem() + DialogHelper.START_YEAR) % 100 != 0)
                    || (yearWheel.getCurrentItem() + DialogHelper.START_YEAR) % 400 == 0) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
    }
}
