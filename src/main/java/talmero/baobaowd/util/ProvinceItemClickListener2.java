package talmero.baobaowd.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the picked province, closes the popup and updates the address.
 */
final class ProvinceItemClickListener2 implements
        AdapterView.OnItemClickListener {
    final AddressHelper helper;

    ProvinceItemClickListener2(AddressHelper addressHelper) {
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
        helper.setAddress();
    }
}
