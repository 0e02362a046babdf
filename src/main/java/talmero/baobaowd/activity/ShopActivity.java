/*
 * Shows the shop as a tabbed pager with one ShopListFragment per cached LocalMenu, swapping
 * between loading, error and content layouts as data arrives. findView binds the views and routes
 * clicks to onClick. initData first reads menus from ShopDBHelper and builds the tabs, then, when
 * the network is up, asks ShopHttpHelper for the menu with a callback. isSameToTarget and
 * refreshInitData compare a menu list with mMenuList and rebuild the pager from it. The
 * ScanCallback and dismissCallback methods open the scanner or a scan result and restore the title
 * bar buttons.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wps.mlibary.intertor.TabPageIndicator;
import com.zbar.lib.CaptureActivity;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ShopItemAdapter;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.defineview.ShopScanPop.ScanCallback;
import talmero.baobaowd.defineview.ShowScanTipPop.dismissCallback;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.fragment.ShopListFragment;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, ScanCallback, dismissCallback {

	private RelativeLayout mScanImageView;
	private ImageView mBackImageView;
	private RelativeLayout mTopLay;
	private TextView mMainTitleTV;
	private TextView mTxtClose; // 关闭按钮
	private LinearLayout mSearchLay;
	private LinearLayout mOrderLay;
	private ShopItemAdapter mAdapter;
	private ViewPager mViewPager;
	private TabPageIndicator mTabPager;
	private TextView mShopTipLoadingTV = null;
	private LinearLayout mShopContentLay = null;
	private RelativeLayout mShopErrorLay = null;
	private ProgressBar mShopLoadingBar = null;
	private ImageView mShowShopCar;
	private View mCurrentActivityView;
	/**
	 * Menus the pager is currently built from; initData fills it from the local store, and
	 * isSameToTarget and refreshInitData read it.
	 */
	List<LocalMenu> mMenuList;
	private List<ShopListFragment> mFragmentList = new ArrayList<ShopListFragment>();
	private final int DELAYTIME = 600;

	@Override
	public void findView() {
		mCurrentActivityView = findViewById(R.id.root_view_of_pop);
		mSearchLay = (LinearLayout) findViewById(R.id.txt_search);
		mOrderLay = (LinearLayout) findViewById(R.id.查看交易订单);
		mSearchLay.setOnClickListener(this);
		mOrderLay.setOnClickListener(this);
		mShowShopCar = (ImageView) findViewById(R.id.shopmark_image);
		mTxtClose = (TextView) findViewById(R.id.txt_close);
		mTxtClose.setOnClickListener(this);
		mTopLay = (RelativeLayout) findViewById(R.id.top_view_show_button_lay);
		mBackImageView = (ImageView) findViewById(R.id.shop_title_back);
		mScanImageView = (RelativeLayout) findViewById(R.id.main_title_rightimagebtn);
		mMainTitleTV = (TextView) findViewById(R.id.main_title_page_title);
		mMainTitleTV.setOnClickListener(this);
		mTabPager = (TabPageIndicator) findViewById(R.id.show_shop_pager_tab);
		mViewPager = (ViewPager) findViewById(R.id.show_shop_view_pager_gallery);
		// Keeps up to three pages on each side of the current one alive, so moving between nearby
		// tabs does not rebuild their fragments.
		mViewPager.setOffscreenPageLimit(3);
		mShopContentLay = (LinearLayout) findViewById(R.id.show_shop_content_lay_lin);
		mShopErrorLay = (RelativeLayout) findViewById(R.id.show_shop_error_lay);
		mShopLoadingBar = (ProgressBar) findViewById(R.id.progressBar);
		mShopTipLoadingTV = (TextView) findViewById(R.id.show_shop_tip_tv);
		mScanImageView.setOnClickListener(this);
		mBackImageView.setOnClickListener(this);
		mShopTipLoadingTV.setOnClickListener(this);
		mShowShopCar.setOnClickListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		int what = msg.what;

		return false;
	}

	/** 初始化数据 **/
	@Override
	public void initData() {
		// Starts in the loading state; it becomes content (3) once cached menus exist, or client
		// error (4) when nothing is cached and the device is offline.
		refreshLayVisiablity(1);
		mMenuList = ShopDBHelper.getShopMenu(this);
		if (mMenuList != null && mMenuList.size() > 0) {
			refreshLayVisiablity(3);
			for (LocalMenu localMenu : mMenuList) {
				// One fragment per menu; the second argument is true only for the menu at index 0,
				// so the first tab is marked apart from the rest.
				ShopListFragment shopListFragment = new ShopListFragment(localMenu, mMenuList.indexOf(localMenu) == 0 ? true : false);
				shopListFragment.setCurrentActivityRootView(mCurrentActivityView);
				if (mFragmentList == null) {
					mFragmentList = new ArrayList<ShopListFragment>();
				}
				mFragmentList.add(shopListFragment);
			}
			// With a single menu the tab strip is hidden, since there is nothing to switch
			// between.
			if (mMenuList.size() == 1) {
				mTabPager.setVisibility(View.GONE);
			} else {
				mTabPager.setVisibility(View.VISIBLE);
			}
			mAdapter = new ShopItemAdapter(getSupportFragmentManager(), mFragmentList);
			mViewPager.setAdapter(mAdapter);
			mTabPager.a(mViewPager);
			// With cached tabs already shown, being offline just leaves them in place; online it
			// requests the menu with ShopMenuCallback, while the empty-cache branch below uses
			// ShopMenuLoadCallback.
			if (!Utils.isNetAvailable(this)) {
				return;
			}
			ShopHttpHelper.getMenu(this, true, new ShopMenuCallback(this));
		} else {
			if (!Utils.isNetAvailable(this)) {

				refreshLayVisiablity(4);// 显示客户端错误
				ToastHelper.show(this, getResources().getString(R.string.can_not_connect_to_network));
				return;
			}
			ShopHttpHelper.getMenu(this, true, new ShopMenuLoadCallback(this));
		}

	}

	private void goActivity(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
	}

	/**
	 * Returns false only when both lists are non-null and differ in size or in cateId at some
	 * index; if either list is null it returns true. Example: ids [5, 7] against [5, 8] fail at
	 * index 1 and give false, while [5, 7] against [5, 7] give true.
	 */
	final boolean isSameToTarget(List<LocalMenu> list) {
		boolean b = false;// 不相等
		if (list != null && mMenuList != null) {
			if (list.size() != mMenuList.size()) {
				return b;
			}
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).cateId != mMenuList.get(i).cateId) {
					return b;
				}
			}
		}
		return true;
	}

	/**
	 * Rebuilds the pager from mMenuList: it clears the old fragments, makes one fragment per menu
	 * again with the first one flagged, and sets a new adapter. Nothing happens when mMenuList is
	 * null.
	 */
	final void refreshInitData() {
		if (mMenuList != null) {
			if (mFragmentList != null) {
				mFragmentList.clear();
			}
			for (LocalMenu localMenu : mMenuList) {
				ShopListFragment shopListFragment = new ShopListFragment(localMenu, mMenuList.indexOf(localMenu) == 0 ? true : false);
				shopListFragment.setCurrentActivityRootView(mCurrentActivityView);
				if (mFragmentList == null) {
					mFragmentList = new ArrayList<ShopListFragment>();
				}
				mFragmentList.add(shopListFragment);
			}
			if (mMenuList.size() == 1) {
				mTabPager.setVisibility(View.GONE);
			} else {
				mTabPager.setVisibility(View.VISIBLE);
			}
			mAdapter = new ShopItemAdapter(getSupportFragmentManager(), mFragmentList);
			mViewPager.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
			mTabPager.a(mViewPager);
		}
	}

	/**
	 * Codes: 1 loading (spinner and loading text), 2 load failed, 3 content, 4 client error. Code
	 * 3 only swaps the two layouts and leaves the bar and tip text as they were; any other value
	 * changes nothing.
	 */
	final void refreshLayVisiablity(int index) {
		if (index == 1) {// 显示正在加载中
			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopLoadingBar.setVisibility(View.VISIBLE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.loading));
		} else if (index == 2) {// 显示错误信息 可以点击刷新

			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopLoadingBar.setVisibility(View.GONE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.load_failed));
		} else if (index == 3) {// 显示正常信息
			mShopContentLay.setVisibility(View.VISIBLE);
			mShopErrorLay.setVisibility(View.GONE);
		} else if (index == 4) {// 显示客户端错误
			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.shop_client_error));
			mShopLoadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_title_back:
			finish();
			break;
		// The tip text serves as the retry button: tapping it runs initData again from the loading
		// state.
		case R.id.show_shop_tip_tv:
			initData();
			break;
		case R.id.txt_search:
			Utils.goActivity(ShopActivity.this, ShowScanResultActivity.class);
			break;
		case R.id.shopmark_image:
			TaeSdkUtil.showShopMarket(this);
			break;
		case R.id.查看交易订单:
			// Guest users are sent through gusestUserGo instead of opening the order history.
			if (UserHelper.isGusetUser(ShopActivity.this)) {
				UserHelper.gusestUserGo(ShopActivity.this);
			} else {
				Utils.goActivity(ShopActivity.this, OrderRecordActivity.class);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.show_shop_1);
	}

	public void setCurrentActivityRootView(View currentActivityView) {
		this.mCurrentActivityView = currentActivityView;
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onResume() {
		// Sets the first-time flag in LightDBHelper to true on resume, so later reads of it find
		// it already set.
		if (!LightDBHelper.getIsFirst(this)) {
			LightDBHelper.setIsFirst(this, true);
		}
		super.onResume();
	}

	@Override
	public void goToScanActivity() {
		goActivity(CaptureActivity.class);
	}

	@Override
	public void goToScanResultActivity(CateItem mCateItem) {
		// Wraps the single scanned item in a list and passes it as the "data" extra; a null item
		// opens nothing.
		if (mCateItem != null) {
			Intent intent = new Intent(this, ShowScanResultActivity.class);
			List<CateItem> mList = new ArrayList<CateItem>();
			mList.add(mCateItem);
			intent.putExtra("data", (Serializable) mList);
			startActivity(intent);
		}
	}

	private void showInputDialog() {
	}

	@Override
	public void onDismiss() {
	}

	@Override
	public void onHideInputKeyBoard() {
		// Once the keyboard is hidden, the close button is swapped back for the scan button.
		mTxtClose.setVisibility(View.GONE);
		mScanImageView.setVisibility(View.VISIBLE);
	}

	private void showScanPopWindow(boolean b) {
	}

	private void showScanTipPopWindow() {
	}
}
