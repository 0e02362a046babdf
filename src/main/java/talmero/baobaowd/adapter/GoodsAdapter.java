/*
 * Binds a list of CateItem goods to rows, one item per row, reusing each row's views through a
 * holder stored in the view's tag. The padding flag picks the inflated layout, and it is read only
 * when a row is first created, so setNoPadding has to be called before the list first draws. Each
 * bind shows the first picture through the shared ImageLoader options, the title, the umpPrice, a
 * struck-through price, and a coin line that is hidden when coins is null or zero. setDataSource
 * swaps the list and refreshes the rows.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.CateItem;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private Context mContext;
	private List<CateItem> mDataList;
	/**
	 * Recycled rows keep the layout they were inflated with, so changing this later affects only
	 * newly created rows.
	 */
	private boolean mIsHasPadding = true;

	public GoodsAdapter(Context context, List<CateItem> data) {
		this.mContext = context;
		this.mDataList = data;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is not reached before setDataSource supplies
		// data.
		return mDataList != null ? mDataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so callers that need the CateItem must keep their own
		// reference to the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsAdapterHolder holder = null;
		if (convertView == null) {
			if (!mIsHasPadding) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_goods_four, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_goods_four_padding, null);
			}
			holder = new GoodsAdapterHolder(this, (byte) 0);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_goods_four_title);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.item_goods_four_price);
			// Set once at inflation because the paint flag stays on the TextView through reuse.
			holder.priceView.getPaint()
					.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_goods_four_count);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.item_goods_four_date);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_goods_four_image);
			convertView.setTag(holder);
		}
		// Both fresh and recycled rows are read back from the tag here, so the holder local above
		// is only a creation-time handle.
		holder = (GoodsAdapterHolder) convertView.getTag();
		// A null or empty pics list gets an empty URI, so the loader shows its empty-URI image.
		ImageLoader.getInstance().displayImage(
				mDataList.get(position).pics == null
						|| mDataList.get(position).pics.isEmpty() ? ""
						: mDataList.get(position).pics.get(0),
				holder.imageView, BaoBaoWDApplication.mOptions);
		// Text goes by the holder's field names as they stand: countView shows the title,
		// titleView the umpPrice and priceView the price.
		holder.countView.setText(mDataList.get(position).title);
		holder.titleView.setText("" + mDataList.get(position).umpPrice);
		holder.priceView.setText("" + mDataList.get(position).price);
		// Visibility is set on every bind because a recycled row may still carry the previous
		// item's state.
		if (mDataList.get(position).coins == null
				|| mDataList.get(position).coins == 0) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
		}
		// A null coins value is formatted as 0, and the text is set even when the line is hidden.
		holder.dateView.setText(
				String.format(mContext.getResources().getString(
						R.string.saledesc1),
						mDataList.get(position).coins == null ? 0
								: mDataList.get(position).coins));
		return convertView;
	}

	public void setDataSource(List<CateItem> list) {
		mDataList = list;
		notifyDataSetChanged();
	}

	public void setNoPadding() {
		this.mIsHasPadding = false;
	}
}
