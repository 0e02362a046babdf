/*
 * Applies a district pick in the address popup by writing into AddressHelper: the adapter's
 * highlighted row, mPopupWindow and mSelectedDistrict, followed by setAddress.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the picked district, closes the popup and updates the address.
 */
final class AddressDistrictClickListener implements
        AdapterView.OnItemClickListener {
    final AddressHelper helper;

    AddressDistrictClickListener(AddressHelper addressHelper) {
        helper = addressHelper;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        helper.province_adapter.setSelectedProvincePosition(position);
        helper.province_adapter.notifyDataSetChanged();
        helper.mPopupWindow.dismiss();
        // Cleared so a new popup is built next time.
        helper.mPopupWindow = null;
        // The clicked position is stored as the selected district.
        helper.mSelectedDistrict = position;
        // Unlike a city pick, no change listener is called here, so a district change alone is not
        // reported through mChangeAddressListener.
        helper.setAddress();
    }
}
