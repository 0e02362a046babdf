/*
 * Shows a row of up to three images for the child items of one category. setDataSource stores the
 * category and menu id, then loads the child list from the local database through ShopDBHelper. If
 * that list is empty it asks ShopHttpHelper for it and stops; otherwise it draws the images right
 * away and, when the network is up, asks for a fresh copy. Each image's click is mapped by its
 * position in mImageList to the same position in mDataList, and goTargetActivity turns that item's
 * clickType into a screen to open.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.GoodsListActivity;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.PrizesActivity;
import talmero.baobaowd.activity.ShopSpecialTopicDetailActivity;
import talmero.baobaowd.activity.ShopSpecialTopicListActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义控件：横向三张图
 * 
 */
public class HorizontalImageGroup extends LinearLayout implements View.OnClickListener {

    /**
     * 数据
     */
    private CateItem mCategory;
    /**
     * Menu id passed as stickID; it is half of the key, with the category's cateId, for both the
     * database lookup and the network request.
     */
    private long mMenuID;
    /**
     * 子节点所属的所有数据
     */
    List<CateItem> mDataList;
    /**
     * 多个图片
     */
    private List<ImageView> mImageList = new ArrayList<ImageView>();
    /**
     * 更多的展示
     */
    private TextView mMoreTV;
    private LinearLayout mImageContainer;
    /**
     * 上下文
     */
    Context mContext;

    /**
     * 当前界面实例化时跟控件
     */
    private View mCurrentActivityView;

    /**
     * Each constructor calls initView, so the three image views and their click listeners exist
     * before any data arrives.
     */
    public HorizontalImageGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 初始化所有子控件
        initView(context);
    }

    public HorizontalImageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化所有子控件
        initView(context);
    }

    public HorizontalImageGroup(Context context) {
        super(context);
        // 初始化所有子控件
        initView(context);
    }

    /**
     * Turns an item into navigation by clickType: 1, 2 and 3 open list, detail and goods screens,
     * 4 opens a web page, 5 opens an item detail, and 6 opens the prizes screen. Any other value
     * does nothing.
     */
    private void goTargetActivity(CateItem item) {
        // A null item, a null clickType or a clickType of 0 means the image has no action, so the
        // tap is dropped.
        if (item == null || item.clickType == null || item.clickType.intValue() == 0) {
            return;
        }
        int xType = item.xType.intValue();
        int clickType = item.clickType.intValue();
        Intent intent = null;
        if (item != null && item.clickType != null) {
            switch (item.clickType.intValue()) {
                case 1:
                    intent = new Intent(mContext, ShopSpecialTopicListActivity.class);
                    // Cases 1 to 3 all pass the category id as "data1" and the page title as
                    // "data". A null id becomes 0 and a null title becomes "".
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
                    // A web item passes its clickUrl and page title under the keys "url" and
                    // "title", with "" in place of null.
                    intent.putExtra("url", (item.clickUrl == null ? "" : item.clickUrl));
                    intent.putExtra("title", (item.pageTitle == null ? "" : item.pageTitle));
                    break;
                case 5:
                    // 特卖商品item
                    if (xType == 3 && item.tbItemId != null) {
                        // 未登录用户点击商品时，提示登录的对话框
                        if (!LightDBHelper.getIsNotTipLoginOrNotFees(mContext) && UserHelper.getUser().getIsGuest().byteValue() == 1 && mCurrentActivityView != null) {
                            // 显示提示登录的对话框
                            HorizontalImageGroupCancelCallback callback = new HorizontalImageGroupCancelCallback(this, item);
                            // The dialog is shown only when the tip has not been turned off, the
                            // current user is a guest (isGuest byte equal to 1) and a root view
                            // has been registered. If no view was registered, the code goes
                            // straight to the item detail. The callback keeps this view and the
                            // item.
                            ToastHelper.showTipLoginDialogWhenShop(mContext, mCurrentActivityView, callback);
                        } else {
                            // 展示淘宝详情页面
                            TaeSdkUtil.showTAEItemDetail((Activity) mContext, item.tbItemId, item.taobaoPid, item.isTk != null && item.isTk.intValue() == 1, item.itemType, null);
                        }
                    }
                    // Case 5 never builds an Intent, so the startActivity step below is skipped
                    // for it. It also does nothing unless xType is 3 and tbItemId is set.
                    break;
                case 6:
                    // 会费
                    intent = new Intent(mContext, PrizesActivity.class);
                    // The prizes screen gets no extras.
                    break;
                default:
                    break;
            }

            // intent stays null for case 5 and for unknown clickTypes, so only cases 1, 2, 3, 4
            // and 6 start an Activity here.
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 注册 数据
     * 
     * @param category
     *            数据
     * @param stickID
     *            菜单id
     */
    public void setDataSource(CateItem category, long stickID) {
        // Both fields must be set before initData runs, because it reads mCategory.cateId. A null
        // category throws there.
        this.mCategory = category;
        this.mMenuID = stickID;
        initData();
    }

    /**
     * 注册当前activity根视图 供show taobao sdk使用
     * 
     * @param view
     *            当前界面根视图
     */
    public void setCurrentActivityRootView(View view) {
        // Needed for the guest login dialog in case 5. Call it before the user taps, or that
        // dialog is skipped.
        this.mCurrentActivityView = view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Reads the cached child list for this menu and category.
        mDataList = ShopDBHelper.getShopMenu_CatentByCategory(mContext, mMenuID, mCategory.cateId);
        if (mDataList == null || mDataList.size() == 0) {
            String stickID = String.valueOf(mMenuID);
            String cateID = String.valueOf(mCategory.cateId);
            // With no cached data, nothing is drawn now. The network request's callback gets this
            // view so it can deal with the result later.
            ShopHttpHelper.getChildData(mContext, false, stickID, cateID, false, true, new HorizontalImageGroupDataCallback(this));
            return;
        }
        // 填充 数据
        for (int i = 0; i < mImageList.size(); i++) {
            // Fewer items than images leaves the extra images untouched. For example, with 2
            // items, image 3 keeps whatever it showed before.
            if (mDataList.size() <= i) {
                continue;
            }
            CateItem item = mDataList.get(i);
            if (item == null) {
                continue;
            }
            // 是否是淘宝活动
            String pPath = "";
            if (item.xType.intValue() != 3) {
                pPath = item.pic == null ? "" : item.pic;
            } else {
                // For xType 3 the first entry of pics is used. A null or empty pics list gives "".
                pPath = item.pics == null || item.pics.isEmpty() ? "" : item.pics.get(0);
            }
            // Image loading goes through the app-wide ImageLoader options. An empty path is passed
            // on as "".
            ImageLoader.getInstance().displayImage(pPath, mImageList.get(i), BaoBaoWDApplication.mOptions);
        }
        // 是否有网
        if (Utils.isNetAvailable(mContext)) {
            // 刷新 当前的数据
            String stickID = String.valueOf(mMenuID);
            String cateID = String.valueOf(mCategory.cateId);
            // The cached images are already showing, and this request only refreshes them. It is
            // skipped when there is no network, so offline the cached list stays.
            ShopHttpHelper.getChildData(mContext, false, stickID, cateID, false, true, new HorizontalImageGroupRefreshCallback(this));
        }
    }

    /**
     * 初始化当前控件
     * 
     * @param context
     */
    private void initView(Context context) {
        // mContext must be set before inflating, since the inflater is built from it.
        mContext = context;
        // 填充视图（填充 图片和更多文字）
        View view = LayoutInflater.from(mContext).inflate(R.layout.horizontal_image_gruop_view, this, false);
        mMoreTV = (TextView) view.findViewById(R.id.hor_image_more_tv);
        mImageContainer = (LinearLayout) view.findViewById(R.id.hor_image_container_ll);
        // 注册事件 添加管理容器
        if (mImageContainer != null) {
            // The images are registered in order 1, 2, 3, and that order is the index used by both
            // filling and clicks. If the container is missing, mImageList stays empty and no image
            // is ever filled.
            ImageView image1 = (ImageView) mImageContainer.findViewById(R.id.hor_image1_iv);
            ImageView image2 = (ImageView) mImageContainer.findViewById(R.id.hor_image2_iv);
            ImageView image3 = (ImageView) mImageContainer.findViewById(R.id.hor_image3_iv);
            image1.setOnClickListener(this);
            image2.setOnClickListener(this);
            image3.setOnClickListener(this);
            mImageList.add(image1);
            mImageList.add(image2);
            mImageList.add(image3);
        }
        // The layout is inflated without being attached, so it has to be added by hand here.
        this.addView(view);
    }

    /**
     * Package-private and final. It redraws the images from whatever mDataList holds now, without
     * touching the database or the network.
     */
    final void refreshData() {
        if (mDataList == null) {
            return;
        }
        // 填充 数据
        for (int i = 0; i < mImageList.size(); i++) {
            // Unlike initData, there is no null check on the item here, so every entry within
            // range must be non-null.
            if (mDataList.size() <= i) {
                continue;
            }
            CateItem item = mDataList.get(i);
            // 是否是淘宝活动
            String pPath = "";
            if (item.xType.intValue() != 3) {
                pPath = item.pic == null ? "" : item.pic;
            } else {
                pPath = item.pics == null || item.pics.isEmpty() ? "" : item.pics.get(0);
            }
            ImageLoader.getInstance().displayImage(pPath, mImageList.get(i), BaoBaoWDApplication.mOptions);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hor_image1_iv:
            case R.id.hor_image2_iv:
            case R.id.hor_image3_iv:
                // The index comes from the tapped view's place in mImageList, not from its id.
                int index = mImageList.indexOf((ImageView) v);
                if (mDataList == null) {
                    return;
                }
                // This stops taps on images that have no data. For example, with a 2-item list,
                // tapping the third image gives index 2, which is not less than 2, so it is
                // ignored.
                if (index < 0 || index >= mDataList.size()) {
                    return;
                }
                goTargetActivity(mDataList.get(index));
                break;
        }
    }
}
