/*
 * Fills each order-record list row from an Order: title, current price and struck-through original
 * price, coin rebate text, product image, purchase count, and a return-progress bar whose width
 * follows the order's percentage. Rows are inflated once and then reused. The views found at
 * inflation are kept in a HolderView stored as the row's tag, so a later bind only fetches them
 * back with getTag. The rebateStatus flag, set through setRebateStatus, chooses between the
 * countdown block and the per-order rebate badge. Rows are read straight from the list given to
 * the constructor, which is held by reference.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Order;
import talmero.baobaowd.util.ConversionHelper;

import java.io.Serializable;
import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {
    /**
     * Same list object the caller passed in, so getCount and getView always read the caller's
     * current contents.
     */
    private List<Order> mDataList;
    private Context mContext;
    DisplayImageOptions mOptions;
    private boolean rebateStatus;   //true表示返利详细信息状态

    public OrderRecordAdapter(List<Order> orderRecordList, Context context) {
        super();
        this.mDataList = orderRecordList;
        this.mContext = context;
        // Every image load shares these options: the loading drawable for loading, empty URI and
        // failure, memory and disk caching, images stretched exactly to the view, and RGB_565
        // decoding (two bytes per pixel, no alpha).
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_for_loading)
                .showImageForEmptyUri(R.drawable.image_for_loading)
                .showImageOnFail(R.drawable.image_for_loading).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }


    /**
     * 获得进度条的宽度
     */
    private int getProgressPercent(int percent) {
        // Scales the pixel width of 100 dp by percent, multiplying before dividing so integer
        // division drops only the final remainder; e.g. if dipToPx returns 300 and percent is 40,
        // the width is 300 * 40 / 100 = 120 px, and 100 percent gives the full 300.
        return ConversionHelper.dipToPx(100, mContext) * percent / 100;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow list order rather than any field of
        // the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Order order = mDataList.get(position);
        HolderView holderView = null;
        // Views are inflated and looked up only for a fresh row; a recycled row brings its
        // HolderView back through getTag, so each view below is set again on every bind or it
        // keeps the previous order's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_order, null);
            holderView = new HolderView();
            holderView.setGoodsIv((ImageView) convertView.findViewById(R.id.item_goodsIv));
            holderView.setRebatestatus_tv((TextView) convertView.findViewById(R.id.item_rebatestatus_tv));
            holderView.setRebategold_tv((TextView) convertView.findViewById(R.id.item_rebategold_tv));
            holderView.setDesTv((TextView) convertView.findViewById(R.id.item_contentTv));
            holderView.setPriceTv((TextView) convertView.findViewById(R.id.item_priceTv));
            holderView.setOldpriceTv((TextView) convertView.findViewById(R.id.item_oldpriceTv));
            holderView.setPercent_tv((TextView) convertView.findViewById(R.id.item_percent_tv));
            holderView.setTime_tv((TextView) convertView.findViewById(R.id.item_timeTv));
            holderView.setCountdown_layout((RelativeLayout) convertView.findViewById(R.id.item_countdown_layout));
            holderView.setProgress_v(convertView.findViewById(R.id.item_progress_v));
            holderView.setCount_tv((TextView) convertView.findViewById(R.id.item_count_tv));

            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.getDesTv().setText(order.getTbItemTitle()); //商品详情

        // When the price is empty the TextView is cleared, so a recycled row does not show the
        // previous order's price.
        if (!TextUtils.isEmpty(order.getItemUpmPrice())) {
            holderView.getPriceTv().setText("" + order.getItemUpmPrice()); //收费

        } else {
            holderView.getPriceTv().setText("");
        }
        if (!TextUtils.isEmpty(order.getItemPrice())) {
            holderView.getOldpriceTv().setText("" + order.getItemPrice()); //真实价格
        } else {
            holderView.getOldpriceTv().setText("");
        }
        // Both paint settings are reapplied on every bind, so recycled rows are styled the same as
        // fresh ones.
        holderView.getPriceTv().getPaint().setFakeBoldText(true);
        holderView.getOldpriceTv().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //删除线
        // The rebate line is the order_rebatetb string with the order's coin count formatted into
        // it.
        holderView.getRebategold_tv().setText(String.format(mContext.getString(R.string.order_rebatetb), order.getItemCoins()));
        // The loader is asked for an image only when the order has a picture URL.
        if (!TextUtils.isEmpty(order.getPicUrl())) {
            ImageLoader.getInstance().displayImage(order.getPicUrl(), holderView.getGoodsIv(),
                    mOptions);
        }

        // 初始化倒计时
        boolean isRebatestatus = isRebateStatus();
        // false shows the countdown block and hides the badge; true hides the countdown and lets
        // sendStatus drive the badge, where 1 hides it and 0 shows it.
        if (!isRebatestatus) {
            holderView.getCountdown_layout().setVisibility(View.VISIBLE);
            holderView.getRebatestatus_tv().setVisibility(View.GONE);

        } else {
            if (order.getSendStatus() == 1) {
                holderView.getRebatestatus_tv().setVisibility(View.GONE);
            } else if (order.getSendStatus() == 0) {
                holderView.getRebatestatus_tv().setVisibility(View.VISIBLE);
            }

            holderView.getCountdown_layout().setVisibility(View.GONE);
        }

        // Status text: code 0 gets the finished string, code 2 gets the in-progress string with
        // the remaining return days filled in, and any other code leaves the text empty so a
        // recycled row's status is cleared.
        String formatStr = "";
        if (order.getOrderStatusCode() == 0) {
            formatStr = mContext.getString(
                    R.string.order_count_backreward_status_finished);
        } else if (order.getOrderStatusCode() == 2) {
            formatStr = String.format(
                    mContext.getString(
                            R.string.order_count_backreward_status_doing),
                    order.getYcoinsReturnDays());
        }

        holderView.getTime_tv().setText(formatStr);
        // Label and bar width both come from getYcoinsReturnPer, e.g. 40 gives "40%" and a bar 40
        // percent as wide as 100 dp.
        holderView.getPercent_tv().setText(order.getYcoinsReturnPer() + "%");

        //设置进度条的宽度
        holderView.getProgress_v().getLayoutParams().width = (getProgressPercent(order.getYcoinsReturnPer()));
        // The count appears only for more than one item, e.g. amount 3 shows "X3"; an amount of 1
        // or less hides it.
        if (order.getItemAmount() > 1) {
            holderView.getCount_tv().setVisibility(View.VISIBLE);
            holderView.getCount_tv().setText("X" + order.getItemAmount());
        } else {
            holderView.getCount_tv().setVisibility(View.GONE);

        }


        return convertView;
    }

    /**
     * Read on every bind, so a change takes effect on rows as they are next drawn.
     */
    public boolean isRebateStatus() {
        return rebateStatus;
    }

    public void setRebateStatus(boolean rebateStatus) {
        this.rebateStatus = rebateStatus;
    }

    /**
     * Holds one row's views, found once when the row is inflated and carried as the row's tag so
     * later binds skip findViewById.
     */
    public class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;
        private ImageView goodsIv; //商品图片
        private TextView desTv;  //商品详情
        private TextView priceTv;  //收费
        private TextView oldpriceTv;  //原价
        private TextView rebategold_tv; //返利
        private TextView rebatestatus_tv; //返利状态
        private TextView time_tv; //时间
        private TextView percent_tv; //百分比
        private RelativeLayout countdown_layout; //布局
        private View progress_v; //进度条
        private TextView count_tv; //购买的数量

        public TextView getCount_tv() {
            return count_tv;
        }

        public RelativeLayout getCountdown_layout() {
            return countdown_layout;
        }

        public TextView getDesTv() {
            return desTv;
        }


        public ImageView getGoodsIv() {
            return goodsIv;
        }


        public TextView getOldpriceTv() {
            return oldpriceTv;
        }
        public TextView getPercent_tv() {
            return percent_tv;
        }

        public TextView getPriceTv() {
            return priceTv;
        }


        public View getProgress_v() {
            return progress_v;
        }


        public TextView getRebategold_tv() {
            return rebategold_tv;
        }

        public TextView getRebatestatus_tv() {
            return rebatestatus_tv;
        }

        public TextView getTime_tv() {
            return time_tv;
        }


        public void setCount_tv(TextView count_tv) {
            this.count_tv = count_tv;
        }

        public void setCountdown_layout(RelativeLayout countdown_layout) {
            this.countdown_layout = countdown_layout;
        }

        public void setDesTv(TextView desTv) {
            this.desTv = desTv;
        }


        public void setGoodsIv(ImageView goodsIv) {
            this.goodsIv = goodsIv;
        }


        public void setOldpriceTv(TextView oldpriceTv) {
            this.oldpriceTv = oldpriceTv;
        }


        public void setPercent_tv(TextView percent_tv) {
            this.percent_tv = percent_tv;
        }


        public void setPriceTv(TextView priceTv) {
            this.priceTv = priceTv;
        }


        public void setProgress_v(View progress_v) {
            this.progress_v = progress_v;
        }


        public void setRebategold_tv(TextView rebategold_tv) {
            this.rebategold_tv = rebategold_tv;
        }


        public void setRebatestatus_tv(TextView rebatestatus_tv) {
            this.rebatestatus_tv = rebatestatus_tv;
        }


        public void setTime_tv(TextView time_tv) {
            this.time_tv = time_tv;
        }

    }
}
