/*
 * Lists the goods of one special topic in a paged list with pull-to-refresh and load-more, using
 * the title and parent id passed in the starting Intent. initData requests page 1 with an init
 * callback, onLoadMore requests the page in mCurrentPageIndex, and onRefresh starts over from page
 * 1. doClassList replaces the list with a fresh first page, and doAddClassList appends a later
 * one; both advance the page index and turn load-more on or off. Tapping a goods row opens either
 * an H5 page or the Taobao item detail, with a login tip for guest users.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tae.sdk.callback.CallbackContext;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.GoodsListAdapter;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.SpecialTopicView2;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecialTopicDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
	private ImageView mToTopView;
	CustomListView mGridListView;
	private View mListViewHeader;
	private String mTitleString = "";
	private TextView mTitleTV;
	/**
	 * Category id sent as the parent for every request; it is replaced by the "data1" extra, which
	 * defaults to 0.
	 */
	private Long mParentID = 1l;
	List<CateItem> mGoodsList = new ArrayList<CateItem>();
	GoodsListAdapter mAdapter;
	/**
	 * Next page to request; it starts at 1 and is advanced only when a response brings items.
	 */
	private int mCurrentPageIndex = 1;
	/**
	 * Page size sent to the server; a response with fewer items than this is taken as the last
	 * page.
	 */
	private int mPageSize = 20;
	List<CateItem> mSpecialCateItem;
	private View mCurrentActivityRootView;
	SpecialTopicView2 mSpecialView;

	/**
	 * Appends only items whose xType is 3. A page with fewer than 20 items disables load-more,
	 * while an empty or null page leaves load-more enabled and the page index unchanged.
	 */
	final void doAddClassList(List<CateItem> mCateItems) {
		if (mCateItems != null && mCateItems.size() > 0) {
			mCurrentPageIndex++;
			for (CateItem mCateItem : mCateItems) {
				if (mCateItem.xType != null && mCateItem.xType == 3) {
					mGoodsList.add(mCateItem);
				}
			}
			if (mCateItems.size() < mPageSize) {
				mGridListView.setCanLoadMore2(false);
			}
		} else {
			mGridListView.setCanLoadMore2(true);
		}

	}

	/**
	 * Replaces the goods with a fresh first page. Items with xType 3 become goods; each item with
	 * xType 4 is inserted at the front of mSpecialCateItem followed by a null, so the last such
	 * item ends up first. An empty response disables load-more.
	 */
	final void doClassList(List<CateItem> mCateItems) {
		if (mCateItems != null && mCateItems.size() > 0) {
			if (mCateItems.size() < mPageSize) {
				mGridListView.setCanLoadMore2(false);
			} else {
				mGridListView.setCanLoadMore2(true);
			}
			mGoodsList.clear();
			mSpecialCateItem = null;
			for (CateItem cateItem : mCateItems) {
				if (cateItem.xType != null && cateItem.xType == 3) {
					mGoodsList.add(cateItem);
				} else if (cateItem.xType != null && cateItem.xType == 4) {
					if (mSpecialCateItem == null) {
						mSpecialCateItem = new ArrayList<CateItem>(2);
					}
					mSpecialCateItem.add(0, cateItem);
					mSpecialCateItem.add(1, null);
				}
			}
			mCurrentPageIndex++;
		} else {
			mGridListView.setCanLoadMore2(false);
		}
	}

	private void initData() {
		Intent mIntent = getIntent();
		if (mIntent != null) {
			// The title comes from the "data" extra and the parent id from "data1"; a missing
			// title extra leaves the text view untouched.
			mTitleString = mIntent.getStringExtra("data");
			mParentID = mIntent.getLongExtra("data1", 0l);
		}
		if (mTitleString != null) {
			mTitleTV.setText(mTitleString);
		}
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.can_not_connect_to_network));
		} else {
			mCurrentPageIndex = 1;
			ShopHttpHelper.getMoreChildData(this, true, mCurrentPageIndex, mPageSize, mParentID + "",
					new SpecialTopicDetailInitCallback(ShopSpecialTopicDetailActivity.this));
		}

	}

	private void initView() {
		mCurrentActivityRootView = findViewById(R.id.root_view_of_pop);
		mGridListView = (CustomListView) findViewById(R.id.mCustomListView);
		// Load-more stays off until the first page reports whether more data exists.
		mGridListView.setCanLoadMore2(false);// 开始先不让加载更多
		mGridListView.setHeadViewBg(getResources().getColor(R.color.new_menu_btn_bg));
		// The inflated header holds mSpecialView, which is added to the list above the goods rows.
		mListViewHeader = LayoutInflater.from(ShopSpecialTopicDetailActivity.this).inflate(R.layout.show_shop_listview_header, null);
		mSpecialView = (SpecialTopicView2) mListViewHeader.findViewById(R.id.error_special_item01);
		mSpecialView.setCurrentActivityRootView(mCurrentActivityRootView);
		mGridListView.addHeaderView(mListViewHeader);
		mToTopView = (ImageView) findViewById(R.id.to_top_iv);
		mTitleTV = (TextView) findViewById(R.id.main_title_page_title);
		mToTopView.setVisibility(View.GONE);
		mGridListView.setOnRefreshListener(this);
		mGridListView.setOnLoadListener(this);
		mAdapter = new GoodsListAdapter(ShopSpecialTopicDetailActivity.this, mGoodsList);
		mAdapter.setCurrentActivityRootView(mCurrentActivityRootView);
		mGridListView.setAdapter(mAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands results to the TAE SDK's CallbackContext, so flows started through the SDK receive
		// their outcome.
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_title_back:
			finish();
			break;
		case R.id.to_top_iv:
			mGridListView.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set and initView must run before initData, because initData writes to
		// mTitleTV.
		setContentView(R.layout.show_shop_detail);
		initView();
		initData();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> mAdapterView, View mView, int mPosition, long arg3) {
		CateItem mCateItem = null;
		// Shifts the position back by two to skip the rows ahead of the goods, one of which is the
		// header added in initView; position 2 maps to the first goods item.
		mCateItem = mGoodsList.get(mPosition - 2);
		if (mCateItem != null) {
			// clickType 4 opens HtmlActivity, with a null url or title sent as an empty string.
			if (mCateItem.clickType == 4) {// 跳转H5
				Intent mIntent = new Intent(this, HtmlActivity.class);
				mIntent.putExtra("url", mCateItem.clickUrl == null ? "" : mCateItem.clickUrl);
				mIntent.putExtra("title", mCateItem.pageTitle == null ? "" : mCateItem.pageTitle);
				startActivity(mIntent);
			} else {
				// The item detail opens directly when the login tip has been turned off or the
				// user is not a guest (isGuest != 1); otherwise a login-tip dialog is shown, with
				// a callback that keeps the item.
				if (LightDBHelper.getIsNotTipLoginOrNotFees(this) || UserHelper.getUser().getIsGuest() != 1) {
					TaeSdkUtil.showTAEItemDetail(this, mCateItem.tbItemId, mCateItem.taobaoPid, mCateItem.isTk != null && mCateItem.isTk == 1 ? true : false, mCateItem.itemType, null);
				} else {
					ToastHelper.showTipLoginDialogWhenShop(this, mCurrentActivityRootView, new TaeItemDetailCancelCallback(ShopSpecialTopicDetailActivity.this, mCateItem));
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.can_not_connect_to_network));
			// Offline, the footer is completed at once so the list does not stay in its loading
			// state.
			mGridListView.onLoadMoreComplete();
		} else {
			ShopHttpHelper.getMoreChildData(this, false, mCurrentPageIndex, mPageSize, mParentID + "",
					new SpecialTopicDetailLoadMoreCallback(ShopSpecialTopicDetailActivity.this));
		}
	}

	@Override
	public void onRefresh() {
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.can_not_connect_to_network));
			mGridListView.onRefreshComplete();
		} else {
			// Refresh restarts from page 1 and keeps load-more off until the new data arrives.
			mCurrentPageIndex = 1;
			mGridListView.setCanLoadMore2(false);// 开始先不让加载更多
			ShopHttpHelper.getChildData(this, false, "", mParentID + "", false, false, new SpecialTopicDetailRefreshCallback(ShopSpecialTopicDetailActivity.this));
		}
	}
}
