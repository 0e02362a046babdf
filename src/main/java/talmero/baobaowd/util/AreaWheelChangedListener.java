/*
 * Wheel listener that calls updateAreas on the shared ProvinceWheelHelper whenever its wheel
 * changes. The old and new positions are ignored, and the helper reads the wheels itself.
 */
package talmero.baobaowd.util;

import talmero.baobaowd.provincewheel.OnWheelChangedListener;
import talmero.baobaowd.provincewheel.WheelView;

final class AreaWheelChangedListener implements
        OnWheelChangedListener {
    final ProvinceWheelHelper helper;

    AreaWheelChangedListener(ProvinceWheelHelper provinceWheelHelper) {
        helper = provinceWheelHelper;
    }

    @Override
    public final void onChanged(WheelView wheel,
            int oldValue, int newValue) {
        helper.updateAreas();
    }
}
