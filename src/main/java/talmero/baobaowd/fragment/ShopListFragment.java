/*
 * Shows one shop category as a pull-to-refresh goods list whose header holds a focus-image pager,
 * a horizontal image strip and a column of topic views. Incoming rows are one flat list of
 * CateItem; doClassList sorts them by xType into the header fields and mGoodsList, and
 * refreshInitData pushes those fields into the header views and the adapter. initData, run from
 * onActivityCreated, first shows any rows already cached on the menu and then requests fresh data
 * through ShopHttpHelper with a callback that holds this fragment. onLoadMore pages further goods,
 * counted by mCurrentPageIndex, and onItemClick maps list positions back onto mGoodsList.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.adapter.GoodsListAdapter;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.HorizontalImageGroup;
import talmero.baobaowd.defineview.HotPicView;
import talmero.baobaowd.defineview.SpecialTopicView;
import talmero.baobaowd.defineview.SpecialTopicView2;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends Fragment implements OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
	private Activity mActivity;
	View mCurrentActivityView;
	GoodsListAdapter mGoodsAdapter;
	CustomListView mGoodsListView;
	LocalMenu mMenuItem;
	private LayoutInflater mInflater;
	private View mRoot;

	private LinearLayout mContainerView;
	private LinearLayout mSpecialContainerView;
	private HorizontalImageGroup mHorizontalImageGroup;
	private HotPicView mHotViewPager;
	private List<SpecialTopicView2> mSpecialTopicViewList = new ArrayList<SpecialTopicView2>();
	private View mListViewHeader;

	/**
	 * Set once initData or reInitData has sent a request; with a non-empty subDataList it makes a
	 * later initData return at once, but with no cached rows initData asks again.
	 */
	public boolean mIsInit = false;

	// X_TYPE = 1 焦点图； X_TYPE = 2 横向滚动； X_TYPE = 3 商品列表； X_TYPE = 4 专题样式1; X_TYPE = 5 专题更多
	CateItem mfocusItem = null;// 焦点图
	CateItem mhorizontalItem = null;// 横向
	List<List<CateItem>> mspecialItem = null;// 专题
	List<CateItem> mGoodsList = new ArrayList<CateItem>();// 商品
	CateItem mSpecialMoreItem;

	private String TAG = "pull";
	/**
	 * Next page for onLoadMore: doClassList sets it to 2 because the first batch counts as page 1,
	 * and filterGoodsList adds one per extra page, so the requests ask for pages 2, 3, 4 and so
	 * on.
	 */
	private int mCurrentPageIndex = 1;
	/**
	 * A returned page shorter than this turns load-more off in filterGoodsList.
	 */
	private int mPageSize = 20;
	private final int MAXSPECIALSIZE = 10;


	/**
	 * The menu object given here keeps its subDataList; a fragment rebuilt through the no-argument
	 * constructor gets only cateId and name back, in onCreate.
	 */
	public ShopListFragment(LocalMenu menuItem, boolean needInit) {
		mMenuItem = menuItem;
		// Kept in the arguments, since a fragment that the system recreates gets only these.
		Bundle args = new Bundle();
		args.putLong("cateId", menuItem.cateId);
		args.putString("name", menuItem.name);
		setArguments(args);
	}

	/**
	 * Android needs a public no-argument constructor to recreate a fragment from its saved state.
	 */
	public ShopListFragment() {

	}

	/**
	 * Null or empty input changes nothing, so the old header and goods stay on screen. Otherwise
	 * state is reset and each row is routed by xType; rows with a null xType are dropped. Types 1
	 * and 2 keep their first row, type 5 keeps its last, type 3 rows are appended, and each type 4
	 * row becomes its own list sized for a later "more" entry. Example: types [1,3,1,4,4,5,3] give
	 * the first 1 as focus, two goods, two topic lists and one more item.
	 */
	final void doClassList(List<CateItem> data) {
		if (data == null || data.size() <= 0)
			return;
		mCurrentPageIndex = 2;
		mGoodsList.clear();
		mfocusItem = null;
		mhorizontalItem = null;
		mspecialItem = null;
		mGoodsList.clear();
		mSpecialMoreItem = null;

		for (CateItem tmp : data) {
			if (tmp.xType != null) {
				if (tmp.xType.intValue() == 3) {
					mGoodsList.add(tmp);
				} else if (tmp.xType.intValue() == 1) {
					if (mfocusItem == null)
						mfocusItem = tmp;
				} else if (tmp.xType.intValue() == 2) {
					if (mhorizontalItem == null)
						mhorizontalItem = tmp;
				} else if (tmp.xType.intValue() == 4) {
					if (mspecialItem == null)
						mspecialItem = new ArrayList<List<CateItem>>();
					List<CateItem> items = new ArrayList<CateItem>(2);
					items.add(0, tmp);
					mspecialItem.add(items);
				} else if (tmp.xType.intValue() == 5) {
					mSpecialMoreItem = tmp;
				}
			}
		}

	}

	/**
	 * Appends only type 3 rows, but the short-page test counts every row returned: 20 rows keep
	 * load-more on, 7 rows or an empty list turn it off.
	 */
	final void filterGoodsList(List<CateItem> data) {
		if (data == null)
			return;
		++mCurrentPageIndex;
		if (mGoodsList == null) {
			mGoodsList = new ArrayList<CateItem>();
		}
		for (CateItem tmp : data) {
			if (tmp.xType.intValue() == 3) {
				mGoodsList.add(tmp);
			}
		}
		if (data.size() < mPageSize) {//如果小于一页
			mGoodsListView.setCanLoadMore2(false);
		}
	}

	/**
	 * Rebuilds the topic column from scratch on each call, one view per topic list, at full width
	 * and wrapped height. It reads mspecialItem without a null check, and its one caller reaches
	 * it only when that list is non-empty.
	 */
	private void initSpecialView() {
		if (mSpecialContainerView == null)
			return;
		mSpecialContainerView.removeAllViews();
		for (int indexSpecial = 0; indexSpecial < mspecialItem.size(); ++indexSpecial) {
			SpecialTopicView specialView = new SpecialTopicView(mSpecialContainerView.getContext());
			specialView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
			specialView.setDataSource(mspecialItem.get(indexSpecial));
			mSpecialContainerView.addView(specialView);

		}
		return;
	}

	/**
	 * Compares by reference, item by item, so equal-looking rows from a new response count as
	 * different; a null list on either side counts as the same.
	 */
	final boolean isSameToTarget(List<CateItem> newData) {
		if (newData == null || mMenuItem.subDataList == null) {
			return true;
		}
		if (newData.size() != mMenuItem.subDataList.size()) {
			return false;
		}

		for (int i = 0; i < newData.size(); ++i) {
			if (newData.get(i) != mMenuItem.subDataList.get(i)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Needs the header views and list from onCreateView, since none of them is null-checked here.
	 * Each header part is shown only when doClassList found data for it and hidden otherwise.
	 */
	final void refreshInitData() {

		// 焦点图
		if (mfocusItem != null) {
			mHotViewPager.setVisibility(View.VISIBLE);
			mHotViewPager.stopPlay();
			mHotViewPager.setDataList(mfocusItem, mMenuItem.cateId);
		} else {
			mHotViewPager.setVisibility(View.GONE);
			mHotViewPager.stopPlay();
		}

		// 横向
		if (mhorizontalItem != null) {
			mHorizontalImageGroup.setVisibility(View.VISIBLE);
			mHorizontalImageGroup.setDataSource(mhorizontalItem, mMenuItem.cateId);
		} else {
			mHorizontalImageGroup.setVisibility(View.GONE);
		}

		// 专题
		if (mspecialItem == null || mspecialItem.size() <= 0) {
			for (SpecialTopicView2 tmp : mSpecialTopicViewList) {
				tmp.setVisibility(View.GONE);
			}

			mSpecialContainerView.setVisibility(View.GONE);
		} else {
			mSpecialContainerView.setVisibility(View.VISIBLE);
			if (mSpecialMoreItem != null) {
				if (mspecialItem.size() > MAXSPECIALSIZE) {
					// The "more" entry is added at index 1 of a topic's list, next to the topic
					// item at index 0. With more than MAXSPECIALSIZE topics it goes on the tenth
					// topic, otherwise on the last one. A list that already holds the entry is
					// left as it is, so the entry is never added twice.
					if (!mspecialItem.get(MAXSPECIALSIZE - 1).contains(mSpecialMoreItem))
						mspecialItem.get(MAXSPECIALSIZE - 1).add(1, mSpecialMoreItem);
				} else if (!mspecialItem.get(mspecialItem.size() - 1).contains(mSpecialMoreItem)) {
					mspecialItem.get(mspecialItem.size() - 1).add(1, mSpecialMoreItem);
				}
			}
			initSpecialView();
		}

		// 商品
		if (mGoodsAdapter == null) {
			mGoodsAdapter = new GoodsListAdapter(getActivity2(), mGoodsList);
			mGoodsAdapter.setCurrentActivityRootView(mCurrentActivityView);
			mGoodsListView.setAdapter(mGoodsAdapter);
		} else {
			mGoodsAdapter.setDataSource(mGoodsList);
		}
	}

	/**
	 * Set in onAttach and never cleared, so it is null until the fragment is attached.
	 */
	public Activity getActivity2() {
		return mActivity;
	}

	public String getTitle() {
		return mMenuItem != null ? mMenuItem.name : "";
	}

	public void initData() {
		if (mMenuItem == null || (mMenuItem.subDataList != null && mMenuItem.subDataList.size() > 0 && mIsInit))
			return;

		if (mMenuItem.subDataList != null && mMenuItem.subDataList.size() > 0) {
			// init & refresh
			doClassList(mMenuItem.subDataList);
			refreshInitData();

			// With cached rows already drawn, a missing network just skips the refresh silently;
			// the other branch has nothing to show and so warns. Both early returns leave mIsInit
			// false, so the next call tries again.
			if (!Utils.isNetAvailable(getActivity2())) {
				return;
			}
			ShopHttpHelper.getChildData(getActivity2(), false, String.valueOf(mMenuItem.cateId), "", true, true,
					new ShopListCateDiffCallback(this));
		} else {

			if (!Utils.isNetAvailable(getActivity2())) {
				ToastHelper.show(getActivity2(), getActivity2().getResources().getString(R.string.neterror));
				return;
			}
			ShopHttpHelper.getChildData(getActivity2(), false, String.valueOf(mMenuItem.cateId), "", true, true,
					new ShopListCateCallback(this));
		}
		mIsInit = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onCreateView has already run at this point, so refreshInitData finds its views.
		initData();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a fragment built without a menu rebuilds it, taking cateId and name from the
		// arguments.
		if (mMenuItem == null && getArguments() != null) {
			mMenuItem = new LocalMenu();
			mMenuItem.cateId = getArguments().getLong("cateId");
			mMenuItem.name = getArguments().getString("name");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		// The root view is kept across view recreation and taken off its old parent first, since a
		// view already inside a parent cannot be added to another one.
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.fragment_shoplist, container, false);

			mGoodsListView = (CustomListView) mRoot.findViewById(R.id.home_listview_goods);
			mGoodsListView.setHeadViewBg(getResources().getColor(R.color.shop_head_bg));
			mGoodsListView.setCanLoadMore2(true);

			mListViewHeader = inflater.inflate(R.layout.shop_item_header, null, false);
			mContainerView = (LinearLayout) mListViewHeader.findViewById(R.id.shop_item_header_container_ll);
			mSpecialContainerView = (LinearLayout) mListViewHeader.findViewById(R.id.shop_item_header_specialtopic_ll);
			mHorizontalImageGroup = (HorizontalImageGroup) mListViewHeader
					.findViewById(R.id.horizontal_images_group_shop_item_header);
			mHotViewPager = (HotPicView) mListViewHeader.findViewById(R.id.shop_item_header_f_hv);

			// The header goes in before refreshInitData sets the adapter, which older ListView
			// versions require.
			mGoodsListView.addHeaderView(mListViewHeader);
			mGoodsListView.setOnRefreshListener(this);
			mGoodsListView.setOnLoadListener(this);

		}
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the first two list positions are header views
		int moToGoodsPos = position - 2;
		// Example: position 2 maps to goods index 0; headers give negative indexes and positions
		// past the list end fail the size check, so both are ignored.
		if (moToGoodsPos >= 0 && mGoodsList != null && mGoodsList.size() > 0 && mGoodsList.size() > moToGoodsPos) {
			CateItem item = mGoodsList.get(moToGoodsPos);
			if (item != null) {
				// Click type 4 opens the URL in HtmlActivity, passing empty strings for a null URL
				// or title.
				if (item.clickType == 4) {
					Intent intent = new Intent(getActivity2(), HtmlActivity.class);
					intent.putExtra("url", item.clickUrl == null ? "" : item.clickUrl);
					intent.putExtra("title", item.pageTitle == null ? "" : item.pageTitle);
					getActivity2().startActivity(intent);
				} else {
					// The item detail opens directly when the login tip is turned off, the user is
					// not a guest, or there is no root view to anchor the dialog; otherwise the
					// login tip dialog is shown with a callback holding the item.
					if (LightDBHelper.getIsNotTipLoginOrNotFees(getActivity2())
							|| UserHelper.getUser().getIsGuest().byteValue() != 1 || mCurrentActivityView == null) {
						TaeSdkUtil.showTAEItemDetail(getActivity2(),
								item.tbItemId,
								item.taobaoPid,
								item.isTk != null && item.isTk == 1 ? true : false,
								item.itemType,
								null);
					} else {
						ToastHelper.showTipLoginDialogWhenShop(getActivity2(), mCurrentActivityView,
								new ShopItemCancelCallback(this, item));
					}

				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Without network the load-more state is completed at once so the list leaves its loading
		// state.
		if (!Utils.isNetAvailable(getActivity2())) {
			ToastHelper.show(getActivity2(), getActivity2().getResources().getString(R.string.neterror));
			mGoodsListView.onLoadMoreComplete();
		} else {
			ShopHttpHelper.getMoreChildData(getActivity2(),
					false,
					mCurrentPageIndex,
					mPageSize,
					String.valueOf(mMenuItem.cateId),
					new ShopGoodsCallback(this));
		}
	}

	@Override
	public void onRefresh() {
		if (!Utils.isNetAvailable(getActivity2())) {
			ToastHelper.show(getActivity2(), getActivity2().getResources().getString(R.string.neterror));
			mGoodsListView.onRefreshComplete();
		} else {
			// Turned back on because filterGoodsList may have switched it off after a short page.
			mGoodsListView.setCanLoadMore2(true);
			ShopHttpHelper.getChildData(getActivity2(),
					false,
					String.valueOf(mMenuItem.cateId),
					"",
					true,
					true,
					new ShopListCateRefreshCallback(this));
		}

	}

	/**
	 * Works like initData but ignores mIsInit and uses the refresh variants of the callbacks, so
	 * it can be called again after the first load.
	 */
	public void reInitData() {
		if (mMenuItem != null) {
			if (mMenuItem.subDataList != null && mMenuItem.subDataList.size() > 0) {
				doClassList(mMenuItem.subDataList);
				refreshInitData();
				if (!Utils.isNetAvailable(getActivity2())) {
					return;
				}
				ShopHttpHelper.getChildData(getActivity2(), false, String.valueOf(mMenuItem.cateId), "", true, true,
						new ShopListCateDiffRefreshCallback(this));
			} else {
				if (!Utils.isNetAvailable(getActivity2())) {
					ToastHelper.show(getActivity2(), getActivity2().getResources().getString(R.string.neterror));
					return;
				}
				ShopHttpHelper.getChildData(getActivity2(), false, String.valueOf(mMenuItem.cateId), "", true, true,
						new ShopListCateSimpleCallback(this));
			}
			mIsInit = true;
		}

	}

	/**
	 * This view is handed to the adapter and used to anchor the login tip dialog in onItemClick.
	 */
	public void setCurrentActivityRootView(View v) {
		mCurrentActivityView = v;
	}
}
