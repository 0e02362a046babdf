/*
 * A paged list of category items for a parent id taken from the launching intent, fetched through
 * ShopHttpHelper in pages of 20. Callback objects pass each result to doClassList for the first
 * page or a refresh, and to doAddClassList for appended pages. Only items with xType 3 are kept.
 * Load-more stays on only while full pages come back, and activity results go to the Taobao SDK's
 * CallbackContext.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tae.sdk.callback.CallbackContext;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.GoodsListAdapter;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends Activity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

	private String mTitleString = "";
	private TextView mTitleTV;
	/**
	 * Starts at 1, but initData overwrites it with the "data1" extra, which is 0 when the extra is
	 * missing.
	 */
	private Long mParentID = 1L;
	CustomListView mGridListView;
	private ImageView mToTopView;
	List<CateItem> mGoodsList = new ArrayList<CateItem>();
	GoodsListAdapter mAdapter;
	private View mCurrentActivityRootView;
	private View mListViewHeader;

	/**
	 * This is the next page to request: it is 1 for the first load, set to 2 after a first page,
	 * and raised by one for each appended page.
	 */
	private int mCurrentPageIndex = 1;
	private int mPageSize = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout and views are built before initData because it writes the title into
		// mTitleTV.
		setContentView(R.layout.goods_list_activity);
		initView();
		initData();
		super.onCreate(savedInstanceState);
	}

	private void initData() {

		Intent intent = getIntent();
		if (intent != null) {
			mTitleString = intent.getStringExtra("data");
			mParentID = intent.getLongExtra("data1", 0);
		}
		if (mTitleString != null) {
			mTitleTV.setText(mTitleString);
		}
		// When offline only a toast is shown, no request is made, and the list stays empty.
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.netNotAvailable));
		} else {
			ShopHttpHelper.getMoreChildData(this,true, mCurrentPageIndex, mPageSize, String.valueOf(mParentID),
					new GoodsListDataCallback(this));
		}
	}

	/**
	 * An empty or null result returns early, leaving the current rows and the load-more flag
	 * unchanged. A non-empty result replaces the rows and sets the next page to 2.
	 */
	final void doClassList(List<CateItem> list) {
		if (list != null && list.size() > 0) {
			mGoodsList.clear();
		} else {
			return;
		}
		mCurrentPageIndex = 2;

		for (CateItem item : list) {
			// xType is boxed, so the null check stops unboxing from throwing for items without a
			// type.
			if (item.xType != null && item.xType == 3) {
				mGoodsList.add(item);
			}
		}
		// The check uses the raw page size, not the filtered count. If 20 items arrive and only 5
		// have xType 3, load-more stays enabled.
		if (list.size() < mPageSize) {
			// 数据不完整
			mGridListView.setCanLoadMore2(false);

		} else {
			mGridListView.setCanLoadMore2(true);

		}

	}

	/**
	 * A non-empty page moves the cursor forward, so after the first page it goes from 2 to 3. An
	 * empty page turns load-more off instead.
	 */
	final void doAddClassList(List<CateItem> list) {
		if (list != null && list.size() > 0) {
			mCurrentPageIndex++;
		} else {
			mGridListView.setCanLoadMore2(false);
			return;
		}
		if (mGoodsList == null) {
			mGoodsList = new ArrayList<CateItem>();
		}
		for (CateItem item : list) {
			if (item.xType != null && item.xType == 3) {
				mGoodsList.add(item);
			}
		}
		if (list.size() < mPageSize) {// 不够一页数据，则去除可加载更多标志位
			mGridListView.setCanLoadMore2(false);

		} else {
			mGridListView.setCanLoadMore2(true);
		}

	}

	private void initView() {
		mCurrentActivityRootView = this.findViewById(R.id.outLayout);
		mGridListView = (CustomListView) findViewById(R.id.goods_list_grid);
		// Load-more stays off until the first page decides it.
		mGridListView.setCanLoadMore(false);
		mGridListView.setHeadViewBg(getResources().getColor(R.color.listview_head_bg_color));
		mToTopView = (ImageView) findViewById(R.id.id_to_top);
		mTitleTV = (TextView) findViewById(R.id.activity_title_tv);
		mGridListView.setOnRefreshListener(this);
		mGridListView.setOnLoadListener(this);
		mAdapter = new GoodsListAdapter(this, mGoodsList);
		mAdapter.setCurrentActivityRootView(mCurrentActivityRootView);

		mGridListView.setAdapter(mAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_btn_back:
			finish();
			break;
		case R.id.id_to_top:
			mGridListView.smoothToTop();
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The Taobao SDK receives every activity result through CallbackContext so it can finish
		// its own flows.
		CallbackContext.onActivityResult(requestCode, resultCode, intent);
	}

	
	@Override
	public void onRefresh() {
		// When offline the refresh is completed at once so the indicator stops. When online the
		// page resets to 1 and load-more is off until the reply arrives.
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.netNotAvailable));
			mGridListView.onRefreshComplete();
		} else {
			mCurrentPageIndex = 1;
			mGridListView.setCanLoadMore2(false);
			ShopHttpHelper.getMoreChildData(this,false, mCurrentPageIndex, mPageSize, String.valueOf(mParentID),
					new GoodsListRefreshCallback(this));
		}

	}

	@Override
	public void onLoadMore() {
		// When offline the load-more indicator is completed. Otherwise the current page index is
		// requested, and doAddClassList advances it.
		if (!Utils.isNetAvailable(this)) {
			ToastHelper.show(this, getResources().getString(R.string.netNotAvailable));
			mGridListView.onLoadMoreComplete();
		} else {
			ShopHttpHelper.getMoreChildData(this,false, mCurrentPageIndex, mPageSize, String.valueOf(mParentID),
					new GoodsListLoadMoreCallback(this));
		}

	}
}
