/*
 * Works by writing AddressHelper's fields directly: the adapter's highlighted row, mPopupWindow,
 * mSelectedDistrict and mSelectedCity. It then calls setAddress and, after that, the optional
 * change listener.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a pick in the address popup's city list: records the choice, closes the popup and reports
 * the new city.
 */
final class AddressCityClickListener implements AdapterView.OnItemClickListener
{
    final /* synthetic */AddressHelper helper;

    AddressCityClickListener(AddressHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        helper.province_adapter.setSelectedProvincePosition(position);
        helper.province_adapter.notifyDataSetChanged();
        helper.mPopupWindow.dismiss();
        // The popup is cleared so it is rebuilt next time.
        helper.mPopupWindow = null;

        // The district is reset only when the selection actually changes, keeping it on a repeat
        // pick.
        if (helper.mSelectedCity != position)
        {
            helper.mSelectedDistrict = 0;
        }

        // Stored only after the comparison above, which needs the old value; e.g. picking city 2
        // while 3 was selected resets the district to 0.
        helper.mSelectedCity = position;

        helper.setAddress();

        // The listener is optional; without one, a pick only updates the helper's state.
        if (helper.mChangeAddressListener != null)
        {
            helper.mChangeAddressListener.change(helper.getCity());
        }
    }
}
