/*
 * Closes the address-picker dialog on click without reading the wheel selections, so no address is
 * built and no callback is told.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.view.View;

final class AddressCancelClickListener implements View.OnClickListener {
    final ProvinceWheelHelper helper;
    private final Dialog dialog;
    
    AddressCancelClickListener(ProvinceWheelHelper provincewheelhelper, Dialog dialog) {
        helper = provincewheelhelper;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
