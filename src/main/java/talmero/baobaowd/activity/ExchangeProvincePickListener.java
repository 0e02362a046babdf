/*
 * Opens the province wheel picker, seeded with the activity's current mNewProvince. It wires
 * ExchangeProvinceCallBack to write the chosen value back to the activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ProvinceWheelHelper;

/**
 * 省份地区联动选择
 */
final class ExchangeProvincePickListener implements View.OnClickListener {
    final ExchangeActivity activity;

    ExchangeProvincePickListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProvinceWheelHelper provinceWheel = 
                new ProvinceWheelHelper(activity, activity.mNewProvince);
        provinceWheel.showProvincePicker(activity, new ExchangeProvinceCallBack(this));
    }
}
