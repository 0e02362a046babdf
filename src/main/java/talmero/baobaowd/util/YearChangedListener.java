/*
 * Recomputes the day wheel's range when the year changes, using the month currently on the month
 * wheel. The only case where the year matters is a February-type month in neither list.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.wheelview.NumericWheelAdapter;
import talmero.baobaowd.wheelview.OnWheelChangedListener;
import talmero.baobaowd.wheelview.WheelView;

import java.util.List;

final class YearChangedListener implements OnWheelChangedListener
{
    private final List longMonths;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final List shortMonths;

    YearChangedListener(List longMonths, WheelView monthWheel, WheelView dayWheel, List shortMonths) {
        this.longMonths = longMonths;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        this.shortMonths = shortMonths;
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The new wheel index plus START_YEAR gives the year.
        int year_num = newValue + DialogHelper.START_YEAR;
        if (longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Gregorian rule: 2024 and 2000 are leap years, giving 29 days. 2023 and 1900 are not,
            // giving 28.
            if (((year_num % 4 == 0) && (year_num % 100 != 0)) || (year_num % 400 == 0)) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }

    }
}
