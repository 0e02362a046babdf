/*
 * Backs a list of CateItem products, filling one item_tao row per item through a view holder kept
 * in the row's tag. getView inflates a row only when no recycled view is given and otherwise
 * reuses the holder stored on it. It then binds the first picture, the title, two price figures,
 * the itemType badge, a cashback line and a summary line built from sales, location and seller.
 * getCount and getItem read straight from the list given to the constructor, so changes to that
 * list show on the next redraw.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.CateItem;

import java.util.List;

public class MAdapter extends BaseAdapter {
    private List<CateItem> mCateItemList;
    private Context mContext;

    public MAdapter(Context mContext, List<CateItem> mCateItemList) {
        this.mContext = mContext;
        this.mCateItemList = mCateItemList;
    }

    public int getCount() {
        return this.mCateItemList.size();
    }

    public Object getItem(int position) {
        return this.mCateItemList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder comes from the tag on a recycled row, so binding never has to look up child
        // views again.
        MAdapterViewHolder viewHolder = null;
        CateItem item = this.mCateItemList.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_tao, null);
            viewHolder = new MAdapterViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MAdapterViewHolder) convertView.getTag();
        }
        // A null item returns the row as it is, so a recycled row keeps whatever the previous item
        // bound to it.
        if (item != null) {
            // Only the first picture is shown; a null or empty pics list passes an empty url.
            ImageLoader.getInstance().displayImage(item.pics == null || item.pics.isEmpty() ? "" : item.pics.get(0), viewHolder.thumbView, BaoBaoWDApplication.mOptions);
            viewHolder.replyView.setText(item.title);
            viewHolder.nameView.setText("" + item.umpPrice);
            viewHolder.priceView.setText("" + item.price);
            // The avatar view shows only for itemType 2; null or any other value hides it.
            if (item.itemType == null || item.itemType.intValue() != 2) {
                viewHolder.avatarView.setVisibility(View.GONE);
            } else {
                viewHolder.avatarView.setVisibility(View.VISIBLE);
            }
            // When coins is null or 0, the plain cashback text is used. Otherwise the count is
            // formatted into video_cashback, so coins 15 fills its placeholder with 15.
            if (item.coins == null || item.coins.intValue() == 0) {
                viewHolder.contentView.setVisibility(View.VISIBLE);
                viewHolder.contentView.setText(this.mContext.getResources().getString(R.string.video_cashback_two));
            } else {
                viewHolder.contentView.setVisibility(View.VISIBLE);
                TextView textView = viewHolder.contentView;
                String string = this.mContext.getResources().getString(R.string.video_cashback);
                Object[] objArr = new Object[1];
                objArr[0] = Integer.valueOf(item.coins == null ? 0 : item.coins.intValue());
                textView.setText(String.format(string, objArr));
            }
            // The pieces are joined with five spaces. For example, monthlySales "120", no location
            // and sellerNick "shop" give "120" + video_buy_people + five spaces + "shop". An empty
            // field adds nothing, not even its spacer.
            String time = "";
            if (!TextUtils.isEmpty(item.monthlySales)) {
                time += item.monthlySales + this.mContext.getString(R.string.video_buy_people) + "     ";
            }
            if (!TextUtils.isEmpty(item.location)) {
                time += item.location + "     ";
            }
            if (!TextUtils.isEmpty(item.sellerNick)) {
                time += item.sellerNick;
            }
            viewHolder.timeView.setText(time);
        }
        return convertView;
    }
}
