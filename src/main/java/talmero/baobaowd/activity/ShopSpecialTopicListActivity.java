/*
 * Shows a paged list of child items under a parent ID, with pull-to-refresh and load-more.
 * initData reads the title and parent ID from the launching intent and requests the first page,
 * onRefresh restarts at page one, and onLoadMore asks for mCurrentPageIndex; each hands this
 * activity to a different callback object. doClassList replaces the rows from a first page and
 * doAddClassList appends a later page, and both use the page size to decide whether load-more
 * stays enabled. mGoodsList and mCurrentPageIndex are the state these paths share.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.SpecialTopicAdapter;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopSpecialTopicListActivity extends Activity implements
        View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    // 标题
    private String mTitleString = "";

    // 父类的ID
    private Long mParentID = 0l;

    /**
     * Each row is a two-slot list holding the item at index 0 and null at index 1; only items
     * whose xType is 4 become rows.
     */
    List<List<CateItem>> mGoodsList = new ArrayList<List<CateItem>>();

    CustomListView mGridListView;

    SpecialTopicAdapter mAdapter;

    /**
     * 1-based page number sent with the next request; it is advanced after a page arrives.
     */
    private int mCurrentPageIndex = 1;

    private int mPageSize = 20;

    private View mListViewHeader;

    private ImageView mToTopView;

    View mCurrentActivityRootView;

    private TextView mTitleTV;

    /**
     * Appends a later page. Example: 20 items come back and 12 of them have xType 4, with
     * mPageSize 20, so the page index goes up, 12 rows are added, and load-more stays on because
     * 20 is not below 20.
     */
    final void doAddClassList(List<CateItem> moreClassList) {
        if (moreClassList != null && moreClassList.size() > 0) {
            // Raised before filtering, so a page whose items are all filtered out still advances
            // the index.
            mCurrentPageIndex++;
            for (CateItem temp : moreClassList) {
                if (temp.xType != null && temp.xType == 4) {
                    List<CateItem> tempList = new ArrayList<CateItem>(2);
                    tempList.add(0, temp);
                    tempList.add(1, null);
                    mGoodsList.add(tempList);
                }
            }
            // A page shorter than mPageSize is treated as the last one.
            if (moreClassList.size() < mPageSize) {
                mGridListView.setCanLoadMore2(false);
            } else {
                mGridListView.setCanLoadMore2(true);
            }
        }
        else {
            // A null or empty page turns load-more off through setCanLoadMore rather than
            // setCanLoadMore2.
            mGridListView.setCanLoadMore(false);
        }
    }

    // 请求的第一页
    final void doClassList(List<CateItem> specialTopicList) {
        if (specialTopicList != null && specialTopicList.size() > 0) {
            mGoodsList.clear();
            for (CateItem temp : specialTopicList) {
                if (temp.xType != null && temp.xType == 4) {
                    List<CateItem> tempList = new ArrayList<CateItem>(2);
                    tempList.add(0, temp);
                    tempList.add(1, null);
                    mGoodsList.add(tempList);
                }
            }
            if (specialTopicList.size() < mPageSize) {
                mGridListView.setCanLoadMore2(false);
            } else {
                mGridListView.setCanLoadMore2(true);
                // Unlike in doAddClassList, the index advances here only when a full page came
                // back.
                mCurrentPageIndex++;
            }
        }
        else {
            mGridListView.setCanLoadMore(false);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mTitleString = intent.getStringExtra("data");
            // Falls back to 0 when the intent lacks the extra.
            mParentID = intent.getLongExtra("data1", 0l);

        }
        // getStringExtra returns null when "data" is absent, and in that case the title text is
        // left unchanged.
        if (mTitleString != null) {
            mTitleTV.setText(mTitleString);
        }
        if (!Utils.isNetAvailable(this)) {
            ToastHelper.show(this, this.getResources().getString(R.string.alert_networkinfo_error));
        } else {

            // Passes whether mGoodsList is still empty, the page number and size, and the parent
            // ID as a string. mTitleTV and mGridListView must already be set by initView.
            ShopHttpHelper.getMoreChildData(this, mGoodsList.size() <= 0, mCurrentPageIndex, mPageSize, mParentID + "", new SpecialTopicListInitCallback(this));
        }
    }

    private void initView() {
        // 获取当前activity根视图
        mCurrentActivityRootView = findViewById(R.id.goods_list_root_layout);
        mGridListView = (CustomListView) findViewById(R.id.goods_list_listview);
        // Load-more starts disabled until a first page shows there can be more.
        mGridListView.setCanLoadMore(false);
        mGridListView.setHeadViewBg(this.getResources().getColor(R.color.bg_head_color));
        // 隐藏
        mToTopView = (ImageView) findViewById(R.id.goods_to_top_iv);
        // 标题
        mTitleTV = (TextView) findViewById(R.id.tv_title);
        mToTopView.setVisibility(View.GONE);
        mGridListView.setOnRefreshListener(this);
        mGridListView.setOnLoadListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ii_title_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which writes into the views that initView finds.
        setContentView(R.layout.goods_list_layout);
        initView();
        initData();

        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadMore() {
        // Do the work to load more items at the end of list
        // here
        if (!Utils.isNetAvailable(this)) {
            ToastHelper.show(this, this.getResources().getString(R.string.alert_networkinfo_error));
            // Ends the load-more state at once because no request is made.
            mGridListView.onLoadMoreComplete();
        } else {

            ShopHttpHelper.getMoreChildData(this, mGoodsList.size() <= 0, mCurrentPageIndex, mPageSize, mParentID + "", new SpecialTopicListLoadMoreCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        if (!Utils.isNetAvailable(this)) {
            ToastHelper.show(this, this.getResources().getString(R.string.alert_networkinfo_error));
            mGridListView.onRefreshComplete();
        } else {
            // Do work to refresh the list here.
            mCurrentPageIndex = 1;
            // Load-more is disabled while the refresh request is pending.
            mGridListView.setCanLoadMore2(false);
            ShopHttpHelper.getMoreChildData(this, mGoodsList.size() > 0 ? false : true, mCurrentPageIndex, mPageSize, mParentID + "", new SpecialTopicListRefreshCallback(this));
        }
    }


}
