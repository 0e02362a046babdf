/*
 * Renders a special-sale topic card from the shop_special2 layout: a banner spanning the full
 * screen width with an optional logo, a title and remaining-time row, and a "more" row fed by the
 * list's second entry. setDataSource(List) stores entries and paints them via refreshData.
 * setDataSource(CateItem, long) stores a category and menu id and has initData fetch its children
 * through ShopHttpHelper with callbacks holding this view, or repaint the cached first entry when
 * offline. Taps reach goTargetActivity, which picks a screen or a store item page by clickType.
 * The host supplies an Activity and a root view through the two setters so item pages can open and
 * guests can be prompted to log in.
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
import talmero.baobaowd.application.BaoBaoWDApplication;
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
public class SpecialTopicView2 extends LinearLayout implements
        OnClickListener {
    /**
     * Context for inflation, network requests and intents; setCurrentActivity overwrites it.
     */
    Context mContext;
    /**
     * Index 0 is the main topic and index 1 the "more" link; no other index is read.
     */
    List<CateItem> mDataList;
    private TextView mDetailTV;
    private LinearLayout mSpecialContentLay;
    private View mCurrentActivityView;
    private ImageView mImageContainer;
    private ImageView mImageViewLog = null;
    private RelativeLayout mImageLay, mSpecialDescribleBottomLay;
    private DisplayImageOptions mOptions;
    private TextView mLastTimeTV, mMoreTV, mMoreCountTV;
    private LinearLayout mMoreLay;
    private RelativeLayout mLastTimeLay;
    /**
     * Banner pixel size, set once by resetLayoutParams while the view is built.
     */
    private int mWidth, mHeight;
    private CateItem mCategory = null;
    /**
     * Menu id sent in the child-data request; it is -1 until setDataSource(CateItem, long) runs.
     */
    private long mMenuID = -1L;

    public SpecialTopicView2(Context context) {
        super(context);
        initView(context);
    }

    public SpecialTopicView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpecialTopicView2(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    /**
     * @category 跳转
     */
    private void goTargetActivity(CateItem sptr) {
        // A null entry or null clickType stops here. Types 1 to 3 carry cateId ("data1", 0 if
        // null) and the title ("data", "" if null); 4 carries "url" and "title"; 6 carries
        // nothing; 5 opens a store item. Values outside 1 to 6 do nothing.
        if (sptr == null || sptr.clickType == null) {
            return;
        }
        int xt = sptr.xType;
        Intent intent = null;
        if (sptr != null && sptr.clickType != null) {
            switch (sptr.clickType) {
                case 1:// 跳转到分类列表
                    intent = new Intent(SpecialTopicView2.this.mContext,
                            ShopSpecialTopicListActivity.class);
                    intent.putExtra("data1", sptr.cateId == null ? 0
                            : sptr.cateId.longValue());
                    intent.putExtra("data", sptr.pageTitle == null ? ""
                            : sptr.pageTitle);
                    break;
                case 2:// 跳转到专题详情页面
                    intent = new Intent(SpecialTopicView2.this.mContext,
                            ShopSpecialTopicDetailActivity.class);
                    intent.putExtra("data1", sptr.cateId == null ? 0
                            : sptr.cateId.longValue());
                    intent.putExtra("data", sptr.pageTitle == null ? ""
                            : sptr.pageTitle);
                    break;
                case 3:// 跳转到商品列表
                    intent = new Intent(SpecialTopicView2.this.mContext,
                            GoodsListActivity.class);
                    intent.putExtra("data1", sptr.cateId == null ? 0
                            : sptr.cateId.longValue());
                    intent.putExtra("data", sptr.pageTitle == null ? ""
                            : sptr.pageTitle);
                    break;
                case 4:// 跳转到Web页面
                    intent = new Intent(SpecialTopicView2.this.mContext,
                            HtmlActivity.class);
                    intent.putExtra("url", sptr.clickUrl == null ? ""
                            : sptr.clickUrl);
                    intent.putExtra("title", sptr.pageTitle == null ? ""
                            : sptr.pageTitle);
                    break;
                case 6:
                    intent = new Intent(SpecialTopicView2.this.mContext, PrizesActivity.class);
                    break;
                case 5:// 跳转到指定商品详情
                    // Only xType 3 entries with a tbItemId open a store item; other type-5 entries
                    // do nothing.
                    if (xt == 3 && sptr.tbItemId != null) {
                        boolean isNotTipLogin = LightDBHelper
                                .getIsNotTipLoginOrNotFees(this.mContext);
                        // The login prompt appears for guests when the stored setting does not
                        // suppress it and a root view exists; SpecialTopicCancelCallback receives
                        // this view and the entry.
                        if (!isNotTipLogin
                                && UserHelper.getUser().getIsGuest() == 1
                                && mCurrentActivityView != null) {
                            ToastHelper
                                    .showTipLoginDialogWhenShop(
                                            this.mContext,
                                            mCurrentActivityView,
                                            new SpecialTopicCancelCallback(this, sptr));
                        } else {
                            // mContext has to be an Activity for this cast; isTk counts as true
                            // only when it is 1.
                            TaeSdkUtil.showTAEItemDetail(
                                    (Activity) this.mContext, sptr.tbItemId,
                                    sptr.taobaoPid, sptr.isTk != null && sptr.isTk == 1, sptr.itemType, null);

                        }
                    }
                    break;
            }
            // Type 5 never builds an intent, so only the other handled types start an activity
            // here.
            if (intent != null) {
                this.mContext.startActivity(intent);
            }
        }
    }

    /**
     * Does nothing until mCategory is set. With entries held and the network up, it requests the
     * children again with the refresh callback. Offline, it repaints the first entry. With no
     * entries, it requests the children with the data callback.
     */
    private void initData() {
        if (mCategory != null) {
            if (mDataList != null && mDataList.size() != 0) {
                if (Utils.isNetAvailable(mContext)) {
                    ShopHttpHelper.getChildData(mContext, false, String.valueOf(mMenuID),
                            String.valueOf(mCategory.cateId), false, true,
                            new SpecialTopic2RefreshCallback(this));
                } else {
                    // pics[0] is used regardless of xType; "" falls back to the default picture.
                    ImageLoader.getInstance().displayImage(mDataList.get(0).pics == null || mDataList.get(0).pics.isEmpty() ? "" : mDataList.get(0).pics.get(0), mImageContainer, mOptions);
                    mDetailTV.setText(mDataList.get(0).name == null ? "" : mDataList.get(0).name);
                    // The row shows only when leftTime is above zero; the time text itself is left
                    // as it was.
                    if (mDataList.get(0) != null && mDataList.get(0).leftTime != null
                            && mDataList.get(0).leftTime > 0)
                        mLastTimeLay.setVisibility(View.VISIBLE);
                    else
                        mLastTimeLay.setVisibility(View.GONE);
                }
            } else {
                ShopHttpHelper.getChildData(mContext, false, String.valueOf(mMenuID),
                        String.valueOf(mCategory.cateId), false, true,
                        new SpecialTopic2DataCallback(this));
            }
        }
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Not attached yet, but passing this as root gives the content view LinearLayout params;
        // it is added only after the banner is sized.
        View contentView = inflater.inflate(
                R.layout.shop_special2_topic_item_content, this, false);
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
        // The card and the more row are the only click targets, and both are handled in onClick.
        mSpecialContentLay.setOnClickListener(this);
        mMoreLay.setOnClickListener(this);

        // Default picture for loading, an empty URL and errors; memory and disk caching;
        // power-of-two downsampling; RGB_565 decoding at two bytes per pixel. These options are
        // used for the banner only.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.shopdetail_grid_item_default_pic)
                .showImageForEmptyUri(R.drawable.shopdetail_grid_item_default_pic)
                .showImageOnFail(R.drawable.shopdetail_grid_item_default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Runs after mImageLay is looked up, since it rewrites that view's size.
        resetLayoutParams();
        this.addView(contentView);
    }

    /**
     * Paints entry 0 into the banner, logo, title and remaining time, hiding the content area if
     * that entry is null. It then shows or hides the more row based on entry 1. It is
     * package-private so code in this package can call it after data changes.
     */
    final void refreshData() {
        if (mDataList != null && mDataList.size() > 0) {
            CateItem item = mDataList.get(0);
            String url = "";
            if (item != null) {
                // An entry with xType 3 and pics ["a", "b"] shows "a"; any other xType shows pic;
                // a null or empty value gives "" and the default picture.
                url = item.xType != 3 ? (item.pic == null ? "" : item.pic) : (item.pics == null || item.pics.isEmpty() ? "" : item.pics.get(0));
                ImageLoader.getInstance().displayImage(url, mImageContainer, mOptions);
                if (TextUtils.isEmpty(item.logoPic)) {
                    mImageViewLog.setVisibility(View.GONE);
                } else {
                    mImageViewLog.setVisibility(View.VISIBLE);
                    // The logo loads with BaoBaoWDApplication.mOptions rather than this view's own
                    // options.
                    ImageLoader.getInstance().displayImage(item.logoPic, mImageViewLog, BaoBaoWDApplication.mOptions);
                }
                // INVISIBLE keeps the bar's space in the layout when there is no name and no
                // leftTime.
                if (TextUtils.isEmpty(item.name) && item.leftTime == null) {
                    mSpecialDescribleBottomLay.setVisibility(View.INVISIBLE);
                } else
                    mSpecialDescribleBottomLay.setVisibility(View.VISIBLE);

                mDetailTV.setText(item.name);
                // Any non-null leftTime, zero included, shows the row with text from
                // Utils.convertTimeToDay.
                if (item.leftTime != null) {
                    mLastTimeLay.setVisibility(View.VISIBLE);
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
            if (mDataList.get(1).containsNum != null && mDataList.get(1).containsNum != 0) {
                mMoreCountTV.setVisibility(View.GONE);
                int number = mDataList.get(1).containsNum;
                // Counts of 99 and below print as the number; 100 and above print as "99+".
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
     * The margin term is multiplied by 0, so the banner spans the full screen width. Height is
     * width times 7 / 15 with integer division, so a 1080 px screen gives 1080 by 504. The cast
     * needs mImageLay's parent in the layout to be a LinearLayout.
     */
    private void resetLayoutParams() {
        mWidth = this.getResources().getDisplayMetrics().widthPixels
                - (int) (0 * this.getResources().getDimension(R.dimen.margin_larg));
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
                // The main card ignores entries whose clickType is null or 0.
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
        // Must be an Activity before an item-detail tap, because goTargetActivity casts mContext.
        mContext = activity;
    }

    /**
     * @category 设置当前父级topview
     */
    public void setCurrentActivityRootView(View view) {
        // Anchors the guest login dialog; while it is null, item details open without the prompt.
        mCurrentActivityView = view;
    }

    /**
     * @category 设置数据
     */
    public void setDataSource(CateItem item, long menuid) {
        // Sets the request keys and runs initData straight away.
        mCategory = item;
        mMenuID = menuid;
        initData();
    }

    /**
     * @category 设置数据
     */
    public void setDataSource(List<CateItem> list) {
        // Gives mCategory a new CateItem; a null or empty list stops before anything is drawn.
        mCategory = new CateItem();
        mDataList = list;
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        refreshData();
    }

    public void setMargin(int margin) {
        // Works only when the current params are LinearLayout params, as inside a LinearLayout; it
        // sets equal margins on all sides and zero padding.
        LayoutParams param = (LayoutParams) getLayoutParams();
        param.setMargins(margin, margin, margin, margin);
        setLayoutParams(param);
        setPadding(0, 0, 0, 0);
    }
}
