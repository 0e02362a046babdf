/*
 * Applies a category's child items to ShopListFragment every time: stores them on the current menu
 * item, rebuilds the class list, then refreshes the initial data.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class ShopListCateCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopListCateCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
        // Unlike the Diff variants, no comparison is made here, so unchanged data is applied
        // again.
        this.fragment.mMenuItem.subDataList = subDataList;
        this.fragment.doClassList(subDataList);
        this.fragment.refreshInitData();
    }

    @Override
    public void getMenu(List<LocalMenu> menuList) {

    }
}
