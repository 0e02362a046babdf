/*
 * Handles the first menu load for ShopFragment: chooses the layout state from whether any menus
 * arrived, showing an empty-data toast when none did, then stores the list and refreshes in either
 * case.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;

import java.util.List;

final class ShopMenuLoadCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopFragment fragment;

    ShopMenuLoadCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {

    }

    @Override
    public void getMenu(List<LocalMenu> menuList) {
        // State 3 is chosen for a non-empty list and 2 for a null or empty one; a null list is
        // still stored below.
        if(menuList != null && menuList.size() > 0) {
            this.fragment.refreshLayVisiablity(3);
        } else {
            ToastHelper.show(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.error_type_data_empty));
            this.fragment.refreshLayVisiablity(2);
        }

        this.fragment.mMenuList = menuList;
        this.fragment.refreshInitData();
    }
}
