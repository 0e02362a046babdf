/*
 * Shows a two-level category browser: a ScrollListView on the left holds top-level menus (parent
 * id 0), and a grid holds the children of the selected one. Each level is first filled from
 * MenuHelper's local store and then requested from ShopHttpHelper when the network is up, with the
 * callback classes receiving the results. getChildMenu reloads the grid for the current selection,
 * and refreshLocalChildMenu reports whether a forced network refresh is needed.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.GoodsWordGridAdapter;
import talmero.baobaowd.defineview.ScrollListView;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.MenuHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity2 extends BaseActivity implements View.OnClickListener {
	Button mActivityBackBt;
	private GridView mGridView;
	ScrollListView mScrollListView;
	private RelativeLayout mSearchLayout;
	/**
	 * Backing list shared with mGoodsWordGridAdapter; it is updated in place so the adapter keeps
	 * the same reference.
	 */
	List<Menu> mChildMenuList = new ArrayList<Menu>();
	GoodsWordGridAdapter mGoodsWordGridAdapter;
	private View mCurrentActivityView;

	@Override
	public void findView() {
		mCurrentActivityView = findViewById(R.id.root_view_of_pop);
		mActivityBackBt = (Button) findViewById(R.id.main_title_back);
		mScrollListView = (ScrollListView) findViewById(R.id.scrollListView);
		mSearchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		mGridView = (GridView) findViewById(R.id.gv_word_goods);
		mGridView.setOnItemClickListener(new ChildMenuItemClickListener(ShopActivity2.this));
		mScrollListView.setItemSelectedCallback(new MenuItemSelectedCallback(ShopActivity2.this));
		mSearchLayout.setOnClickListener(new OpenScanResultClickListener(ShopActivity2.this));
		mActivityBackBt.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The adapter is created before any data is loaded, because refreshLocalChildMenu calls
		// notifyDataSetChanged on it.
		mGoodsWordGridAdapter = new GoodsWordGridAdapter(mChildMenuList, ShopActivity2.this, getGridItemImageWidth());
		mGridView.setAdapter(mGoodsWordGridAdapter);
		List<Menu> localMenuValues = MenuHelper.getMenuListByparentId(this, 0l);
		if (localMenuValues != null && localMenuValues.size() > 0) {
			mScrollListView.setDataSource(localMenuValues);
			refreshLocalChildMenu(mScrollListView.getSelectedMenu());
		}
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.can_not_connect_to_network));
		} else {
			// The first flag is true only when the local store returned no list at all, so an
			// absent cache asks for a full reload.
			ShopHttpHelper.getMenu(this, localMenuValues == null, 0l, new MenuLoadCallback(ShopActivity2.this));
		}
	}

	final void getChildMenu() {
		Menu menu = mScrollListView.getSelectedMenu();
		if (menu != null) {
			// True when no local child list exists, and that value is passed to the request so the
			// server data replaces the empty cache.
			boolean isNeedRefresh = refreshLocalChildMenu(menu);
			if (Utils.isNetAvailable(this)) {
				ShopHttpHelper.getMenu(this, isNeedRefresh, menu.cateId.longValue(), new ChildMenuLoadCallback(
						ShopActivity2.this));
			}
		}
	}

	/**
	 * Screen width, minus four 10dp gaps, minus the left list's layout width, shared by three
	 * columns. Example: a 1080px screen with 30px gaps and a 240px list gives (1080 - 120 - 240) /
	 * 3 = 240px per cell.
	 */
	private int getGridItemImageWidth() {
		int width = (int) (ToastHelper.getScreenWidth(this) - 4 * ConversionHelper.dipToPx(10, ShopActivity2.this) - mScrollListView
				.getLayoutParams().width) / 3;
		return width;
	}

	/**
	 * Compares cateId at each index with null-safe equals; it returns false on a size or id
	 * mismatch and true otherwise, including when either list is null.
	 */
	final boolean isSameToTarget(List<Menu> localMenus, List<Menu> targetMenuList) {
		boolean b = false;// 不相等
		if (localMenus != null && targetMenuList != null) {
			if (localMenus.size() != targetMenuList.size()) {
				return b;
			}
			for (int i = 0; i < localMenus.size(); i++) {
				Long localId = localMenus.get(i).cateId;
				Long targetId = targetMenuList.get(i).cateId;
				if (localId == null ? targetId != null : !localId.equals(targetId)) {
					return b;
				}
			}
		}
		return true;
	}

	/**
	 * Replaces the grid's contents only when the store returns a non-empty list. It returns true
	 * when menu is null or the store returned null, and false for any non-null list, even an empty
	 * one, which also leaves the grid unchanged.
	 */
	private boolean refreshLocalChildMenu(Menu menu) {
		boolean b = true;
		if (menu != null) {
			List<Menu> localMenuList = MenuHelper.getMenuListByparentId(this, menu.cateId);
			if (localMenuList != null && localMenuList.size() > 0) {
				mChildMenuList.clear();
				mChildMenuList.addAll(localMenuList);
				mGoodsWordGridAdapter.notifyDataSetChanged();
			}
			if (localMenuList != null) {
				b = false;
			}
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_title_back:
			finish();
			break;
		case R.id.shopmark_image:
			TaeSdkUtil.showShopMarket(this);
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.show_shop_2);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
