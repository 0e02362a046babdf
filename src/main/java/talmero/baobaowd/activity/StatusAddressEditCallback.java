/*
 * Receives the address chosen in the province picker and stores and shows it on the activity,
 * reached through the click listener. Cancelling changes nothing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class StatusAddressEditCallback implements DialogHelper.EditDialogCallBack {

	private final StatusProvinceClickListener provinceClickListener;

	StatusAddressEditCallback(StatusProvinceClickListener provinceClickListener) {
		super();
		this.provinceClickListener = provinceClickListener;
	}

	@Override
	public void clickOk(String text) {
		provinceClickListener.activity.mAddress = text;
		provinceClickListener.activity.mAddressTv.setText(provinceClickListener.activity.mAddress);		
	}
	
	@Override
	public void clickCancel() {

	}
	
}
