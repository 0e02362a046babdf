/*
 * Receives the region picked in the province picker. OK stores the string in mNewProvince and
 * shows it in mProvinceTv; cancel leaves both unchanged.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper.EditDialogCallBack;

final class ExchangeProvinceCallBack implements EditDialogCallBack {
    final ExchangeProvincePickListener parent;

    ExchangeProvinceCallBack(ExchangeProvincePickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void clickOk(String newStr) {
        parent.activity.mNewProvince = newStr;
        parent.activity.mProvinceTv.setText(parent.activity.mNewProvince);
    }
    
    @Override
    public final void clickCancel() {
    }
}
