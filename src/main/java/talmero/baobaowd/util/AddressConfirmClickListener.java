/*
 * Confirms the address-picker dialog. It closes the dialog, joins the helper's current province,
 * city and district names into one hyphen-separated string, stores that string in the helper's
 * mAddress and passes it to clickOk.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class AddressConfirmClickListener implements View.OnClickListener {
    final ProvinceWheelHelper helper;
    private final DialogHelper.EditDialogCallBack callback;
    private final Dialog dialog;
    
    AddressConfirmClickListener(ProvinceWheelHelper provincewheelhelper,
            Dialog dialog, DialogHelper.EditDialogCallBack back) {
        helper = provincewheelhelper;
        this.dialog = dialog;
        this.callback = back;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // For example, province A, city B and district C give "A-B-C". Each name is read as it
        // stands when the button is pressed.
        helper.mAddress = helper.mCurrentProviceName + "-" + helper.mCurrentCityName + "-"
                + helper.mCurrentDistrictName;
        callback.clickOk(helper.mAddress);
    }
}
