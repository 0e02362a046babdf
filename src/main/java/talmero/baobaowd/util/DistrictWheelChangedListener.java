/*
 * Keeps the helper's current district name in step with the district wheel by looking up the
 * wheel's new position in the current city's district array.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.provincewheel.OnWheelChangedListener;
import talmero.baobaowd.provincewheel.WheelView;

final class DistrictWheelChangedListener implements
        OnWheelChangedListener {
    final ProvinceWheelHelper helper;

    DistrictWheelChangedListener(ProvinceWheelHelper provinceWheelHelper) {
        helper = provinceWheelHelper;
    }

    @Override
    public final void onChanged(WheelView wheel,
            int oldValue, int newValue) {
        // The map key is the city name last set by the city wheel. newValue must be a valid index
        // into that city's array.
        helper.mCurrentDistrictName = helper.mDistrictDatasMap
                .get(helper.mCurrentCityName)[newValue];
    }
}
