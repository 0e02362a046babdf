/*
 * Applies a category's child items to ShopListFragment only when isSameToTarget reports a
 * difference, storing them on mMenuItem, rebuilding the class list and refreshing; unchanged data
 * does nothing.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * 判断分类的子内容是否有变化，并处理。
 *
 */
final class ShopListCateDiffCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopListCateDiffCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
        // Skipping unchanged data avoids rebuilding the class list.
        if(!this.fragment.isSameToTarget(subDataList)) {
            this.fragment.mMenuItem.subDataList = subDataList;
            this.fragment.doClassList(subDataList);
            this.fragment.refreshInitData();
        }
    }

    /**
     * Menu results are ignored.
     */
    @Override
    public void getMenu(List<LocalMenu> menuList) {

    }
}
