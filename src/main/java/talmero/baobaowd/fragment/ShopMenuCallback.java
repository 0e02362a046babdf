/*
 * Receives the top-level menu list for ShopFragment and, only when isSameToTarget reports a
 * change, stores it in mMenuList and refreshes; child-data results are ignored.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class ShopMenuCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopFragment fragment;

    ShopMenuCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {

    }

    @Override
    public void getMenu(List<LocalMenu> menuList) {
        if(!this.fragment.isSameToTarget(menuList)) {
            this.fragment.mMenuList = menuList;
            // mMenuList is set before refreshInitData runs, the same order ShopMenuLoadCallback
            // uses.
            this.fragment.refreshInitData();
        }
    }
}
