/*
 * Shows shop product categories as swipeable pages, with one ShopListFragment per menu entry.
 * initData first shows the menu cached in ShopDBHelper and then asks ShopHttpHelper for a fresh
 * menu when online. When nothing is cached it shows a loading, retry or network-failure state
 * instead. refreshInitData rebuilds the pages from mMenuList, and isSameToTarget compares a menu
 * list against mMenuList by cateId. The root view and mMenuList are kept across view recreation,
 * so onActivityCreated reloads only when the menu is still missing.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wps.mlibary.intertor.TabPageIndicator;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ShopScanInputActivity;
import talmero.baobaowd.adapter.ShopItemAdapter;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment implements View.OnClickListener {
	private View mRoot = null;
	private ViewPager mViewPager;
	private TabPageIndicator mTabPager;
	
	private RelativeLayout mMainTitleTV;
	private RelativeLayout mScanImageView;
	/**
	 * Root view passed to each child page; children get whatever value is held when their page
	 * list is built.
	 */
	private View mCurrentActivityView;
	
	private ShopItemAdapter mAdapter; 
	
	private TextView mShopTipLoadingTV = null;
	private LinearLayout mShopContentLay = null;
	private RelativeLayout mShopErrorLay = null;
	private ProgressBar mShopLoadingBar = null;
	
	private boolean mInit = false;
	/**
	 * One page per entry in mMenuList, in the same order; it is cleared and refilled when rebuilt.
	 */
	private List<ShopListFragment> mFragmentList = new ArrayList<ShopListFragment>();
	List<LocalMenu> mMenuList;
	
	
	/**
	 * Shows state 1 (loading) first, then either builds pages from the cached menu or falls back
	 * to network loading.
	 */
	private void initData() {
		refreshLayVisiablity(1);
		mMenuList = ShopDBHelper.getShopMenu(this.getActivity());
		if (null != mMenuList && mMenuList.size() > 0) {
			refreshLayVisiablity(3);
			for(LocalMenu menu: mMenuList){
				// indexOf returns the first matching position, so the flag is true for the page of
				// the first menu.
				ShopListFragment shopListFragement = new ShopListFragment(menu, mMenuList.indexOf(menu) == 0 ? true : false);
				shopListFragement.setCurrentActivityRootView(mCurrentActivityView);
				if (null == mFragmentList) {
					mFragmentList = new ArrayList<ShopListFragment>();
				}
				mFragmentList.add(shopListFragement);
			}
			// With a single category there is nothing to switch between, so the tab strip is
			// hidden.
			if(mMenuList.size() == 1){
				mTabPager.setVisibility(View.GONE);
			}else{
				mTabPager.setVisibility(View.VISIBLE);
			}
			mAdapter = new ShopItemAdapter(getFragmentManager(), mFragmentList);
			mViewPager.setAdapter(mAdapter);
			mTabPager.a(mViewPager);
			// Cached pages are already showing, so going offline just keeps them; when online,
			// ShopMenuCallback receives the fresh menu.
			if(!Utils.isNetAvailable(getActivity())){
				return;
			}
			ShopHttpHelper.getMenu(this.getActivity(), true, new ShopMenuCallback(this));
		} else {
            // No cached menu: when offline, it shows state 4 and a toast; otherwise it loads with
            // ShopMenuLoadCallback while the loading state stays visible.
            boolean isNetAvaible = Utils.isNetAvailable(this.getActivity());
            if (!isNetAvaible) {
            	refreshLayVisiablity(4);
                ToastHelper.show(this.getActivity(), this.getActivity().getResources().getString(R.string.shop_load_failed));
                return;
            }
            ShopHttpHelper.getMenu(this.getActivity(), true, new ShopMenuLoadCallback(this));
		}
		
	}
	
	private void initView(){
		// 获取控件
		mMainTitleTV = (RelativeLayout) mRoot.findViewById(R.id.action_title_lay);
		mTabPager = (TabPageIndicator)mRoot.findViewById(R.id.shop_menu_lay);
		mViewPager = (ViewPager) mRoot.findViewById(R.id.shop_container_Fl);
		// ViewPager keeps three pages on each side of the current one alive, so nearby categories
		// are not recreated on swipe.
		mViewPager.setOffscreenPageLimit(3);
		mShopContentLay = (LinearLayout) mRoot.findViewById(R.id.shop_content_lay);
		mShopErrorLay = (RelativeLayout) mRoot.findViewById(R.id.shop_error_lay);
		mShopLoadingBar = (ProgressBar) mRoot.findViewById(R.id.search_progressbar);
		mShopTipLoadingTV = (TextView) mRoot.findViewById(R.id.shop_tip_loading_tv);
		mShopTipLoadingTV.setOnClickListener(this);
		
		mMainTitleTV.setOnClickListener(this);
		mScanImageView = (RelativeLayout)mRoot.findViewById(R.id.action_right_lay);
		mScanImageView.setOnClickListener(this);
	}
	
	private void goActivity(Class activityClass){
		Intent intent = new Intent(getActivity(), activityClass);
		getActivity().startActivity(intent);
	}
	
	/**
	 * Returns true when either list is null. Otherwise lists match only when they have the same
	 * length and the same cateId at each position. For example, ids [1,2] against [1,3] differ at
	 * index 1 and give false, and [2,1] against [1,2] also give false.
	 */
	final boolean isSameToTarget(List<LocalMenu> src){
		if(null == src || null == mMenuList){
			return true;
		}
		if(src.size() != mMenuList.size()){
			return false;
		}
		for(int i=0; i<src.size(); i++){
			if(src.get(i).cateId != mMenuList.get(i).cateId){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Does nothing when mMenuList is null; otherwise it rebuilds every page and puts a new adapter
	 * on the pager.
	 */
	final void refreshInitData(){
		if(null == mMenuList){
			return;
		}
		if(null != mFragmentList){
			mFragmentList.clear();
		}
		for(LocalMenu menu: mMenuList){
			ShopListFragment shopListFragement = new ShopListFragment(menu, mMenuList.indexOf(menu) == 0 ? true : false);
			shopListFragement.setCurrentActivityRootView(mCurrentActivityView);
			if (null == mFragmentList) {
				mFragmentList = new ArrayList<ShopListFragment>();
			}
			mFragmentList.add(shopListFragement);
		}
		if(mMenuList.size() == 1){
			mTabPager.setVisibility(View.GONE);
		}else{
			mTabPager.setVisibility(View.VISIBLE);
		}
		mAdapter = new ShopItemAdapter(getFragmentManager(), mFragmentList);
		mViewPager.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		mTabPager.a(mViewPager);
	}
	
	/**
	 * 1 shows loading (spinner plus loading text), 2 shows the tappable retry tip without the
	 * spinner, and 4 shows the network-failure text. 3 reveals the content and leaves the spinner
	 * and text as they were. Any other value changes nothing.
	 */
	final void refreshLayVisiablity(int i) {
		if (1 == i) {
			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopLoadingBar.setVisibility(View.VISIBLE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.shop_loading));
		} else if (2 == i) {
			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopLoadingBar.setVisibility(View.GONE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.shop_tip_loading));
		} else if (3 == i) {
			mShopContentLay.setVisibility(View.VISIBLE);
			mShopErrorLay.setVisibility(View.GONE);
		}else if(4 == i){
			mShopContentLay.setVisibility(View.GONE);
			mShopErrorLay.setVisibility(View.VISIBLE);
			mShopTipLoadingTV.setText(getResources().getString(R.string.shop_net_load_failed));
			mShopLoadingBar.setVisibility(View.GONE);
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Loads when this runs for the first time, or when an earlier load produced no menu.
		if (!mInit || null == mMenuList || mMenuList.size() <= 0) {
			initData();
			mInit = true;
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The loading tip doubles as a retry button and runs the whole load again.
		case R.id.shop_tip_loading_tv:
			initData();
			break;
		case R.id.action_right_lay:
			goActivity(ShopScanInputActivity.class);
			break;
		case R.id.action_title_lay:
			goActivity(ShopScanInputActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// initView runs only on first inflation, so listeners are bound once to the kept root.
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.fragment_shop_main_layout, container, false);
			initView();
		}
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}
	
	private void showInputDialog() {
	}

    /**
     * Must be called before onActivityCreated to reach the first set of pages.
     */
    public void setCurrentActivityRootView(View currentActivity) {
        mCurrentActivityView = currentActivity;
    }
	
}
