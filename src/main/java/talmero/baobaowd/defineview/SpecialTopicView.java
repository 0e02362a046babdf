/*
 * Shows a special-sale topic card: a banner image with an optional logo, a title and
 * remaining-time row, and a "more" row filled from a second list entry. Data arrives in one of two
 * ways. setDataSource(List) stores ready entries and paints them through refreshData.
 * setDataSource(CateItem, long) stores a category and menu id and has initData ask ShopHttpHelper
 * for its children, passing callbacks that hold this view; when entries are already held and there
 * is no network, it redraws the cached first entry instead. Taps on the card or the more row go
 * through goTargetActivity, which turns the entry's clickType into an activity launch or a store
 * item page.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.GoodsListActivity;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.PrizesActivity;
import talmero.baobaowd.activity.ShopSpecialTopicDetailActivity;
import talmero.baobaowd.activity.ShopSpecialTopicListActivity;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.help.ShopHttpHelper;
import talmero.baobaowd.util.TaeSdkUtil;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

import java.util.List;

/**
 * 特卖专题view
 */
public class SpecialTopicView extends LinearLayout implements
        OnClickListener {
    /**
     * Context used for inflation, network requests and intents; setCurrentActivity overwrites it,
     * so launches and the item-detail cast use whichever context was set last.
     */
    Context mContext;
    /**
     * Index 0 feeds the banner and title, and index 1 feeds the "more" row; no other index is read
     * here.
     */
    List<CateItem> mDataList;
    private TextView mDetailTV;
    private LinearLayout mSpecialContentLay;
    private View mCurrentActivityView;
    private ImageView mImageContainer;
    private ImageView mImageViewLog = null;
    private RelativeLayout mImageLay = null;
    private DisplayImageOptions mOptions;
    private RelativeLayout mSpecialDescribleBottomLay = null;
    private TextView mLastTimeTV, mMoreTV, mMoreCountTV;
    private LinearLayout mMoreLay;
    private RelativeLayout mLastTimeLay;

    /**
     * Category whose children initData requests; setDataSource(List) replaces it with a new
     * CateItem.
     */
    private CateItem mCategory = null;
    /**
     * Menu id sent with the child-data request; it stays -1 until setDataSource(CateItem, long) is
     * called.
     */
    private long mMenuID = -1L;
    /**
     * Banner size in pixels, computed once by resetLayoutParams during construction.
     */
    private int mWidth = 0, mHeight = 0;

    public SpecialTopicView(Context context) {
        super(context);
        initView(context);
    }

    public SpecialTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecialTopicView(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Maps an entry's clickType to navigation. Types 1, 2 and 3 open the topic list, topic detail
     * and goods list, with cateId under "data1" (0 when null) and the page title under "data" (""
     * when null). Type 4 opens a web page with "url" and "title". Type 6 opens the prize screen
     * with no extras. Type 5 opens a store item directly. Any other clickType builds no intent, so
     * the tap does nothing.
     */
    private void goTargetActivity(CateItem item) {
        if (item == null || item.clickType == null) {
            return;
        }
        int xt = item.xType;
        Intent intent = null;
        if (item != null && item.clickType != null) {
            switch (item.clickType) {
                case 1:
                    intent = new Intent(SpecialTopicView.this.mContext,
                            ShopSpecialTopicListActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0
                            : item.cateId.longValue());
                    intent.putExtra("data", item.pageTitle == null ? ""
                            : item.pageTitle);
                    break;
                case 2:
                    intent = new Intent(SpecialTopicView.this.mContext,
                            ShopSpecialTopicDetailActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0
                            : item.cateId.longValue());
                    intent.putExtra("data", item.pageTitle == null ? ""
                            : item.pageTitle);
                    break;
                case 3:
                    intent = new Intent(SpecialTopicView.this.mContext,
                            GoodsListActivity.class);
                    intent.putExtra("data1", item.cateId == null ? 0
                            : item.cateId.longValue());
                    intent.putExtra("data", item.pageTitle == null ? ""
                            : item.pageTitle);
                    break;
                case 4:
                    intent = new Intent(SpecialTopicView.this.mContext,
                            HtmlActivity.class);
                    intent.putExtra("url", item.clickUrl == null ? ""
                            : item.clickUrl);
                    intent.putExtra("title",
                            item.pageTitle == null ? "" : item.pageTitle);
                    break;
                case 6://抽奖弹框
                    intent = new Intent(SpecialTopicView.this.mContext, PrizesActivity.class);
                    break;
                case 5:
                    // Only xType 3 entries that have a tbItemId open a store item; any other
                    // type-5 entry reaches break with no intent.
                    if (xt == 3 && item.tbItemId != null) {
                        boolean isNotTipLogin = LightDBHelper
                                .getIsNotTipLoginOrNotFees(this.mContext);
                        // Guests get a login prompt first, unless the stored preference suppresses
                        // it, and only when a root view was supplied; the listener is given this
                        // view and the entry.
                        if (!isNotTipLogin
                                && UserHelper.getUser().getIsGuest() == 1
                                && mCurrentActivityView != null) {
                            ToastHelper
                                    .showTipLoginDialogWhenShop(
                                            this.mContext,
                                            mCurrentActivityView,
                                            new TaoItemDetailCancelListener(this, item));
                        } else {
                            // The cast requires mContext to be an Activity, for example one set
                            // through setCurrentActivity; isTk is passed as true only when it
                            // equals 1.
                            TaeSdkUtil.showTAEItemDetail(
                                    (Activity) this.mContext, item.tbItemId,
                                    item.taobaoPid, item.isTk != null && item.isTk == 1, item.itemType, null);
                        }
                    }
                    break;
            }
            // 执行所有跳转
            if (intent != null) {
                // Types 1 to 4 and 6 reach this point with an intent; type 5 leaves it null and
                // starts nothing here.
                this.mContext.startActivity(intent);
            }
        }
    }

    /**
     * Does nothing while mCategory is null. With entries held and the network up, it requests the
     * children again using the refresh callback. With entries held and no network, it redraws the
     * first entry from cache. With no entries, it requests the children using the data callback.
     */
    private void initData() {
        if (mCategory != null) {
            if (mDataList != null && mDataList.size() != 0) {
                if (Utils.isNetAvailable(mContext)) {
                    ShopHttpHelper.getChildData(mContext, false,
                            String.valueOf(mMenuID),
                            String.valueOf(mCategory.cateId), false, true,
                            new SpecialTopicRefreshCallback(this));
                } else {
                    // This offline path always uses pics[0], whatever the xType; an empty string
                    // makes the loader show the default picture configured for empty URIs.
                    ImageLoader.getInstance().displayImage(mDataList.get(0).pics == null || mDataList.get(0).pics.isEmpty() ? "" : mDataList.get(0).pics.get(0), mImageContainer, mOptions);
                    mDetailTV.setText(mDataList.get(0).name == null ? "" : mDataList.get(0).name);
                    // The time row shows only for a positive leftTime; its text is not updated on
                    // this path.
                    if (mDataList.get(0) != null && mDataList.get(0).leftTime != null
                            && mDataList.get(0).leftTime > 0)
                        mLastTimeLay.setVisibility(View.VISIBLE);
                    else
                        mLastTimeLay.setVisibility(View.GONE);
                }
            } else {
                ShopHttpHelper.getChildData(mContext, false,
                        String.valueOf(mMenuID),
                        String.valueOf(mCategory.cateId), false, true,
                        new SpecialTopicDataCallback(this));
            }
        }
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as root gives the content view LinearLayout params without attaching it; it
        // is added only at the end, after the banner has been sized.
        View contentView = inflater.inflate(
                R.layout.shop_special_topic_item_content, this, false);
        mImageLay = (RelativeLayout) contentView.findViewById(R.id.image_lay);
        mSpecialDescribleBottomLay = (RelativeLayout) contentView
                .findViewById(R.id.special_item_bottom_lay);
        mImageContainer = (ImageView) contentView.findViewById(R.id.special_img);
        mImageContainer.setScaleType(ScaleType.CENTER_CROP);
        mImageViewLog = (ImageView) contentView.findViewById(R.id.special_image_log);
        mImageViewLog.setScaleType(ScaleType.CENTER_CROP);
        mLastTimeLay = (RelativeLayout) contentView.findViewById(R.id.last_time_lay);
        mMoreLay = (LinearLayout) contentView.findViewById(R.id.special_more_lay);
        mMoreTV = (TextView) contentView.findViewById(R.id.special_more_tv);
        mMoreCountTV = (TextView) contentView.findViewById(R.id.special_more_count_tv);
        mLastTimeTV = (TextView) contentView.findViewById(R.id.special_lasttime_tv);
        mDetailTV = (TextView) contentView.findViewById(R.id.special_content_tv);
        mSpecialContentLay = (LinearLayout) contentView.findViewById(R.id.special_content_lay);
        // The card area and the more row are the only tap targets, and both route to onClick.
        mSpecialContentLay.setOnClickListener(this);
        mMoreLay.setOnClickListener(this);

        // One default picture covers loading, an empty URL and failure. Images are cached in
        // memory and on disk, downsampled by powers of two, and decoded as RGB_565, which uses two
        // bytes per pixel instead of four.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.shopdetail_grid_item_default_pic)
                .showImageForEmptyUri(R.drawable.shopdetail_grid_item_default_pic)
                .showImageOnFail(R.drawable.shopdetail_grid_item_default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Must run after mImageLay is found, because it rewrites that view's layout params.
        resetLayoutParams();
        this.addView(contentView);
    }

    /**
     * Fills the views from mDataList. Entry 0 sets the banner, logo, title and remaining time, or
     * hides the content area when that entry is null. Entry 1 drives the "more" row. It is
     * package-private so code in this package can redraw after new data arrives.
     */
    final void refreshData() {
        if (mDataList != null && mDataList.size() > 0) {
            CateItem item = mDataList.get(0);
            String url = "";
            if (item != null) {
                // xType 3 entries use the first of pics; others use the single pic. A missing
                // value becomes "", so the default picture shows.
                url = item.xType != 3 ? (item.pic == null ? "" : item.pic) : (item.pics == null || item.pics.isEmpty() ? "" : item.pics.get(0));
                ImageLoader.getInstance().displayImage(url, mImageContainer, mOptions);
                if (TextUtils.isEmpty(item.logoPic)) {
                    mImageViewLog.setVisibility(View.GONE);
                } else {
                    mImageViewLog.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(item.logoPic, mImageViewLog, mOptions);
                }
                // INVISIBLE, unlike GONE, keeps the bar's space in the layout when there is
                // neither a name nor a leftTime.
                if (TextUtils.isEmpty(item.name) && item.leftTime == null) {
                    mSpecialDescribleBottomLay.setVisibility(View.INVISIBLE);
                } else
                    mSpecialDescribleBottomLay.setVisibility(View.VISIBLE);
                mDetailTV.setText(item.name);
                if (item.leftTime != null) {
                    mLastTimeLay.setVisibility(View.VISIBLE);
                    // Any non-null leftTime, zero included, shows the row with text from
                    // Utils.convertTimeToDay; the offline path in initData instead needs a value
                    // above zero.
                    mLastTimeTV.setText(Utils.convertTimeToDay(mContext, item.leftTime));
                } else
                    mLastTimeLay.setVisibility(View.GONE);
            } else {
                mSpecialContentLay.setVisibility(View.GONE);
            }
        }
        if (mDataList.size() > 1 && mDataList.get(1) != null) {
            if (!TextUtils.isEmpty(mDataList.get(1).name)) {
                mMoreTV.setText(mDataList.get(1).name);
            }
            // Counts of 100 or more display as "99+": 150 gives "99+", while 42 gives "42".
            if (mDataList.get(1).containsNum != null && mDataList.get(1).containsNum != 0) {
                mMoreCountTV.setVisibility(View.GONE);
                int number = mDataList.get(1).containsNum;
                if (number < 100) {
                    mMoreCountTV.setText(number + "");
                } else {
                    mMoreCountTV.setText("99+");
                }
            } else {
                mMoreCountTV.setVisibility(View.GONE);
            }
            mMoreLay.setVisibility(View.VISIBLE);
        } else {
            mMoreLay.setVisibility(View.GONE);
        }

    }

    /**
     * Banner width is the screen width minus margin_larg on both sides, and height keeps a 15:7
     * ratio with integer division; a 1080 px screen with a 30 px margin gives 1020 by 476. The
     * cast needs mImageLay to sit in a LinearLayout in the layout.
     */
    private void resetLayoutParams() {
        mWidth = this.getResources().getDisplayMetrics().widthPixels
                - (int) (2 * this.getResources().getDimension(R.dimen.margin_larg));
        mHeight = mWidth * 7 / 15;
        LayoutParams lp_ico = (LayoutParams) mImageLay.getLayoutParams();
        lp_ico.width = mWidth;
        lp_ico.height = mHeight;
        mImageLay.setLayoutParams(lp_ico);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.special_content_lay:
                // The main card navigates only when clickType is non-null and non-zero; a
                // clickType of 0 is ignored.
                if (mDataList != null && mDataList.size() > 0
                        && mDataList.get(0) != null
                        && mDataList.get(0).clickType != null
                        && mDataList.get(0).clickType != 0) {
                    goTargetActivity(mDataList.get(0));
                }
                break;
            case R.id.special_more_lay:
                // Needs a second non-null entry; goTargetActivity drops it if its clickType is
                // null.
                if (mDataList != null && mDataList.size() > 1
                        && mDataList.get(1) != null) {
                    goTargetActivity(mDataList.get(1));
                }
                break;
            default:
                break;
        }
    }

    /**
     * @category 设置当前activity
     */
    public void setCurrentActivity(Activity activity) {
        // Replaces the inflation context; an Activity is needed before any item-detail tap,
        // because goTargetActivity casts mContext.
        mContext = activity;
    }

    /**
     * @category 设置当前父级topview
     */
    public void setCurrentActivityRootView(View view) {
        // View the guest login dialog is shown over; while it is null, guests go straight to the
        // item detail.
        mCurrentActivityView = view;
    }

    /**
     * @category 设置数据
     */
    public void setDataSource(CateItem item, long menuid) {
        // Stores the request keys and runs initData at once; with no entries held yet, this issues
        // a network request.
        mCategory = item;
        mMenuID = menuid;
        initData();
    }

    /**
     * @category 设置数据
     */
    public void setDataSource(List<CateItem> list) {
        // A new CateItem keeps mCategory non-null; a null or empty list returns before any view is
        // changed.
        mCategory = new CateItem();
        mDataList = list;
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        refreshData();
    }

    public void setMargin(int margin) {
        // Works only when the current params are LinearLayout params, as when this view sits in a
        // LinearLayout. It applies the same margin to all four sides and clears padding.
        LayoutParams param = (LayoutParams) getLayoutParams();
        param.setMargins(margin, margin, margin, margin);
        setLayoutParams(param);
        setPadding(0, 0, 0, 0);
    }
}
