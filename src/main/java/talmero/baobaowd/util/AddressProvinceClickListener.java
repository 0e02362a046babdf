/*
 * Reacts to a province being picked from a popup list: it updates the adapter highlight, closes
 * the popup, stores the choice on the shared helper, refreshes the address and reports the new
 * city.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.AdapterView;

final class AddressProvinceClickListener implements AdapterView.OnItemClickListener {

	final AddressHelper addressHelper;
	
	AddressProvinceClickListener(AddressHelper helper) {
		addressHelper = helper;		
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		addressHelper.province_adapter.setSelectedProvincePosition(position);
		addressHelper.province_adapter.notifyDataSetChanged();
		addressHelper.mPopupWindow.dismiss();
		addressHelper.mPopupWindow = null;
		// This check must run before the position is stored; picking the same province again keeps
		// the chosen city and district.
		if (addressHelper.mSelectedProvince != position) {
			addressHelper.mSelectedCity = 0;
			addressHelper.mSelectedDistrict = 0;
		}
		addressHelper.mSelectedProvince = position;
		addressHelper.setAddress();
		if (addressHelper.mChangeAddressListener != null) {
			addressHelper.mChangeAddressListener.change(addressHelper.getCity());
		}
	}

}
