/*
 * Receives goods items from ShopHttpHelper on behalf of ShopListFragment and works only through
 * the fragment's shared fields mGoodsList, mGoodsAdapter and mGoodsListView, so an adapter created
 * on one load is reused by every later load.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.adapter.GoodsListAdapter;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;

import java.util.List;

/**
 * 商品数据加载、商品加载更多的回调处理。
 * 加载后 的处理：
 * 1、执行数据过滤。
 * 2、是否首次加载，是否创建实例。
 * 3、结束加载更多状态。
 *
 */
final class ShopGoodsCallback implements ShopHttpHelper.ShopDataCallback {
    final ShopListFragment fragment;

    ShopGoodsCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getChildsData(List<CateItem> subDataList) {
        // 数据过滤
        fragment.filterGoodsList(subDataList);
        // 是否首次加载
        if (fragment.mGoodsAdapter == null) {
            // 创建实例
            fragment.mGoodsAdapter = new GoodsListAdapter(fragment.getActivity2(), fragment.mGoodsList);
            // The root view is set before the adapter is attached to the list view, so it is
            // already in place when the list first asks for rows.
            fragment.mGoodsAdapter.setCurrentActivityRootView(fragment.mCurrentActivityView);
            fragment.mGoodsListView.setAdapter(fragment.mGoodsAdapter);
        } else {
            // 更新数据，重新加载
            fragment.mGoodsAdapter.setDataSource(fragment.mGoodsList);
        }
        // 回收加载状态
        fragment.mGoodsListView.onLoadMoreComplete();
    }

    /**
     * Menu results are ignored by this callback.
     */
    @Override
    public void getMenu(List<LocalMenu> menuList) {

    }
}
