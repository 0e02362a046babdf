/*
 * A banner carousel. A ChildViewPager shows one page per child item of a category, a row of dots
 * marks the current page, and a Handler advances the page on its own. setDataList loads the items
 * from the local database, or asks the network for them when that is empty. Once the adapter is
 * set up, dots are drawn and message 0 starts a once-a-second counter in handleMessage. When the
 * counter reaches MAXSTOPTIME the pager moves on, and onPageSelected resets the counter and
 * redraws the dots. A single tap opens a screen chosen by the current item's clickType.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.GoodsListActivity;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.PrizesActivity;
import talmero.baobaowd.activity.ShopSpecialTopicDetailActivity;
import talmero.baobaowd.activity.ShopSpecialTopicListActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.util.List;

public class HotPicView extends LinearLayout implements Handler.Callback, ViewPager.OnPageChangeListener, ChildViewPager.OnSingleTouchListener {

    /**
     * 关联的父类
     */
    private CateItem mCategory = null;
    /**
     * Menu id that, together with mCategory.cateId, keys both the database lookup and the network
     * request.
     */
    private long mMenuID;

    /**
     * 数据
     */
    List<CateItem> mDataList;

    /**
     * 填充数据的管理器
     */
    private HotPicAdapter mAdapter;

    /**
     * 下边的点
     */
    private LinearLayout mDotLayout;

    /**
     * 切换事件
     */
    private Handler mHandler;
    /**
     * Number of ticks counted since the last page change. It is reset only in onPageSelected.
     */
    private int mStopMills = 0;
    /**
     * Page switch threshold. The first tick is sent at once and the rest every 1000 ms, so the
     * count reaches 5 about 4 seconds after a page is selected.
     */
    private final int MAXSTOPTIME = 5;

    public HotPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mContext is assigned before initView because initView inflates with it.
        mContext = context;
        // 初始化所有子控件
        initView();
    }

    public HotPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 初始化所有子控件
        initView();
    }

    public HotPicView(Context context) {
        super(context);
        mContext = context;
        // 初始化所有子控件
        initView();
    }

    String TAG = "HotView";

    /**
     * Rebuilds the whole dot row on every call, one DrawView per item. The selected index is
     * filled and the others are drawn as outlines, all in the main primary color.
     */
    private void changeDotLayout(Context context, int selIndex) {

        if (mDataList == null) {
            return;
        }

        // 翻页 的 小圆点

        int count = mDataList.size();
        // Old dots are cleared first, so a changed list size gives the right number of dots.
        mDotLayout.removeAllViewsInLayout();
        // Sizes are given in dp and converted to pixels, so the dots look the same at any screen
        // density. Each dot sits in a 12dp square aligned to the bottom.
        int innerRadius = ConversionHelper.dipToPx(3, context);
        int outerRadius = ConversionHelper.dipToPx(9, context);
        int image_size = ConversionHelper.dipToPx(12, context);
        for (int i = 0; i < count; i++) {
            // A selIndex outside 0 to count-1 leaves every dot as an outline.
            if (i == selIndex) {
                // 实心的视图
                DrawView view = new DrawView(context, innerRadius, innerRadius, outerRadius, outerRadius, context.getResources().getColor(R.color.color_main_primary));
                view.setStyle(Paint.Style.FILL);
                view.setSweep(360);
                // 大小和 gravity
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(image_size, image_size);
                params.gravity = Gravity.BOTTOM;
                view.setLayoutParams(params);
                mDotLayout.addView(view);
            } else {
                // 空的视图
                DrawView view = new DrawView(context, innerRadius, innerRadius, outerRadius, outerRadius, context.getResources().getColor(R.color.color_main_primary));
                view.setStyle(Paint.Style.STROKE);
                view.setSweep(360);
                // 大小和 gravity
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(image_size, image_size);
                params.gravity = Gravity.BOTTOM;
                view.setLayoutParams(params);
                mDotLayout.addView(view);
            }
        }
        // 实时刷新
        mDotLayout.invalidate();
    }

    Context mContext;

    /**
     * 初始化当前控件
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated straight into this view, so the findViewById calls below search the inflated
        // layout.
        inflater.inflate(R.layout.hot_view_pic, this, true);
        mDotLayout = (LinearLayout) findViewById(R.id.hot_view_dot_ll);
        mViewPager = (ChildViewPager) findViewById(R.id.vp_hot_image_view);
        // 注册事件
        mViewPager.setOnSingleTouchListener(this);
        mViewPager.setOnPageChangeListener(this);
        // The Handler uses this view as its callback, so every message is sent to handleMessage.
        mHandler = new Handler(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // setDataList must have set mCategory before this runs, or reading cateId throws.
        mDataList = ShopDBHelper.getShopMenu_CatentByCategory(mContext, mMenuID, mCategory.cateId);
        if (mDataList == null || mDataList.size() == 0) {
            String stickID = String.valueOf(mMenuID);
            String cateID = String.valueOf(mCategory.cateId);
            // With an empty cache nothing is set up here. The callback is given this view to
            // handle the network result.
            ShopHttpHelper.getChildData(mContext, false, stickID, cateID, false, true, new HotPicDataCallback(this));
            return;
        }
        // 填充 数据
        if (!mIsHasSetUpData) {
            // The adapter, dots and timer are started only the first time cached data is found.
            // Later calls skip straight to the network refresh.
            if (mAdapter == null) {
                mAdapter = new HotPicAdapter(this, mDataList, mContext);
                mViewPager.setAdapter(mAdapter);
            } else {
                mAdapter.setData(mDataList);
            }
            mIsHasSetUpData = true;
            // 初始化滚动视图
            changeDotLayout(mContext, 0);
            // Sends the first tick at once, which starts the auto-advance loop in handleMessage.
            mHandler.sendEmptyMessage(0);
        }
        // 是否有网
        if (Utils.isNetAvailable(mContext)) {
            // 刷新 当前的数据
            String stickID = String.valueOf(mMenuID);
            String cateID = String.valueOf(mCategory.cateId);
            // A background refresh after the cached data is already shown. It is skipped when
            // there is no network.
            ShopHttpHelper.getChildData(mContext, false, stickID, cateID, false, true, new HotPicRefreshCallback(this));
        }
    }

    /**
     * 视图渲染
     */
    private ChildViewPager mViewPager;
    /**
     * True once the pager has been given data, either here or in refreshData.
     */
    private boolean mIsHasSetUpData = false;

    /**
     * Package-private. It pushes the current mDataList into the pager, resets the dots to page 0
     * and sends a tick, whatever mIsHasSetUpData says.
     */
    final void refreshData() {
        if (mDataList == null) {
            return;
        }
        // 填充 数据
        if (mAdapter == null) {
            mAdapter = new HotPicAdapter(this, mDataList, mContext);
            mViewPager.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mDataList);
        }
        mIsHasSetUpData = true;
        // 初始化滚动视图
        changeDotLayout(mContext, 0);
        // mStopMills is not reset here, so the next switch comes sooner if the counter was already
        // partly counted.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * handle 控制当前的广告栏的滚动
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.d(TAG, "count:" + mStopMills + "---" + mViewPager.getCurrentItem());
                // Each tick adds one. The loop keeps running only by sending itself another
                // message one second later.
                mStopMills++;
                if (mStopMills == MAXSTOPTIME) {
                    // Pending ticks are cleared before switching, so ticks don't pile up; the loop
                    // is restarted by onPageSelected.
                    mHandler.removeMessages(0);// 切换一张
                    int position = mViewPager.getCurrentItem();
                    // The carousel wraps around. For example, with 3 items: 0 goes to 1, 1 goes to
                    // 2, and 2 goes back to 0.
                    if (position == mDataList.size() - 1) {
                        position = 0;
                    } else {
                        position += 1;
                    }
                    mViewPager.setCurrentItem(position);
                } else {
                    // Below the threshold, the next tick is scheduled in one second.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; it does nothing for a
        // plain Handler.
        return false;
    }

    /**
     * Entry point. It stores the category and menu id, then loads and shows the data.
     */
    public void setDataList(CateItem category, long stickID) {
        this.mCategory = category;
        this.mMenuID = stickID;
        initData();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page change, whether a swipe or an auto-advance, restarts the full wait before the
        // next switch.
        mStopMills = 0;// 清空
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(0);
        // 改变 点的位置
        changeDotLayout(mContext, position);
    }

    @Override
    public void onSingleTouch() {
        // Taps are ignored when the list is empty or when the current page's item has no
        // clickType or a clickType of 0.
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        // The item is taken by the pager's current position, which lines up with mDataList because
        // the adapter is built from that list.
        CateItem item = mDataList.get(mViewPager.getCurrentItem());
        if (item == null || item.clickType == null || item.clickType.intValue() == 0) {
            return;
        }
        goTargetActivity(item);
    }

    /**
     * 当前activity根视图 供show taobao sdk使用
     */
    private View mCurrentActivityView;

    /**
     * 注册当前activity根视图 供show taobao sdk使用
     * 
     * @param view
     *            当前界面根视图
     */
    public void setCurrentActivityRootView(View view) {
        // Needed by the guest login dialog in case 5 of goTargetActivity. Call it before taps
        // happen.
        this.mCurrentActivityView = view;
    }

    /**
     * Maps clickType to a target. Cases 1 to 3 pass cateId (0 if null) as "data1" and pageTitle as
     * "data". Case 4 passes "url" and "title". Case 6 opens prizes with no extras. Case 5 shows an
     * item detail for an xType 3 item that has a tbItemId. xType and clickType are read as ints
     * here, so both must be non-null.
     */
    private void goTargetActivity(CateItem item) {
        int xType = item.xType.intValue();
        int clickType = item.clickType.intValue();
        Intent intent = null;
        if (item != null && item.clickType != null) {
            switch (clickType) {
                case 1:
                    intent = new Intent(mContext, ShopSpecialTopicListActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0 : item.cateId.longValue());
                    intent.putExtra("data", (item.pageTitle == null ? "" : item.pageTitle));
                    break;
                case 2:
                    intent = new Intent(mContext, ShopSpecialTopicDetailActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0 : item.cateId.longValue());
                    intent.putExtra("data", (item.pageTitle == null ? "" : item.pageTitle));
                    break;
                case 3:
                    intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0 : item.cateId.longValue());
                    intent.putExtra("data", (item.pageTitle == null ? "" : item.pageTitle));
                    break;
                case 4:
                    intent = new Intent(mContext, HtmlActivity.class);
                    intent.putExtra("url", (item.clickUrl == null ? "" : item.clickUrl));
                    intent.putExtra("title", (item.pageTitle == null ? "" : item.pageTitle));
                    break;
                case 5:
                    // 特卖商品item
                    if (xType == 3 && item.tbItemId != null) {
                        // 未登录用户点击商品时，提示登录的对话框
                        if (!LightDBHelper.getIsNotTipLoginOrNotFees(mContext) && UserHelper.getUser().getIsGuest().byteValue() == 1 && mCurrentActivityView != null) {
                            // 显示提示登录的对话框
                            HotPicLoginTipListener callback = new HotPicLoginTipListener(HotPicView.this, item);
                            // Guests see a login prompt instead of the detail. This happens only
                            // when the tip is not turned off and a root view is registered;
                            // otherwise the detail opens directly.
                            ToastHelper.showTipLoginDialogWhenShop(mContext, mCurrentActivityView, callback);
                        } else {
                            // 展示淘宝详情页面
                            TaeSdkUtil.showTAEItemDetail((Activity) mContext, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk.intValue() == 1, item.itemType, null);
                        }
                    }
                    // Case 5 never sets intent, so no Activity is started below for it.
                    break;
                case 6:
                    // 会费
                    intent = new Intent(mContext, PrizesActivity.class);
                    break;
                default:
                    break;
            }

            if (intent != null) {
                // Only the cases that built an Intent reach startActivity. mContext must be able
                // to start Activities.
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 停止轮播。
     */
    public void stopPlay() {
        // Removes any pending tick, which stops the auto-advance. mStopMills keeps its value. Play
        // starts again only when message 0 is sent again, from onPageSelected, refreshData or the
        // first initData setup.
        mHandler.removeMessages(0);
    }
}
