/*
 * Handles child items arriving after a list refresh: it always replaces the fragment's category
 * data, rebuilds the class list and refreshes, then ends the list's refresh state.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

final class ShopListCateRefreshCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopListCateRefreshCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
        this.fragment.mMenuItem.subDataList = subDataList;
        this.fragment.doClassList(subDataList);
        this.fragment.refreshInitData();
        // This is called last, so the refresh indicator stays visible until the new data has been
        // applied.
        this.fragment.mGoodsListView.onRefreshComplete();
    }

    @Override
    public void getMenu(List<LocalMenu> menuList) {

    }
}
