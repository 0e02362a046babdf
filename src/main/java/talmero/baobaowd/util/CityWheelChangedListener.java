/*
 * Listener for a wheel whose changes call updateCities on the shared ProvinceWheelHelper. It
 * ignores the positions passed in and leaves the refresh to the helper.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.provincewheel.OnWheelChangedListener;
import talmero.baobaowd.provincewheel.WheelView;

final class CityWheelChangedListener implements
        OnWheelChangedListener {
    final ProvinceWheelHelper helper;

    CityWheelChangedListener(ProvinceWheelHelper provinceWheelHelper) {
        helper = provinceWheelHelper;
    }

    @Override
    public final void onChanged(WheelView wheel,
            int oldValue, int newValue) {
        helper.updateCities();
    }
}
