/*
 * Follows the same diff-then-apply path as ShopListCateDiffCallback: child items replace
 * mMenuItem.subDataList and trigger a rebuild and refresh only when isSameToTarget says they
 * differ. Unlike ShopListCateRefreshCallback, it does not call onRefreshComplete.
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
final class ShopListCateDiffRefreshCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopListCateDiffRefreshCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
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
