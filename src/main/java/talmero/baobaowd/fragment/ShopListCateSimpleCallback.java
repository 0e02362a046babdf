/*
 * Stores child items on the fragment's current menu item, rebuilds the class list and refreshes,
 * with no comparison and no change to list state; its body matches ShopListCateCallback.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class ShopListCateSimpleCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopListCateSimpleCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
        this.fragment.mMenuItem.subDataList = subDataList;
        fragment.doClassList(subDataList);
        this.fragment.refreshInitData();
    }

    /**
     * Menu results are ignored.
     */
    @Override
    public void getMenu(List<LocalMenu> menuList) {

    }
}
