/*
 * Shows a list of Item goods, each row giving the title, the sale price and the original price
 * from the item_goodsgroup layout. A HolderView caches the row's views in the view's tag, so
 * recycled rows skip the findViewById calls and only rebind text. The list is indexed directly
 * with no null check, so it must be non-null from construction onward.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Item;

import java.util.List;

public class GoodsGroupAdapter extends BaseAdapter {
	private List<Item> mDataList;
	private Context mContext;

	public GoodsGroupAdapter(List<Item> mDataList, Context mContext) {
		super();
		this.mDataList = mDataList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// Throws if the adapter was built with a null list.
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read before the reuse check because both branches bind the same item.
		Item item = mDataList.get(position);
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_goodsgroup, null);
			holderView = new HolderView(this);
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_name));
			holderView.setPriceTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_topprice));
			holderView.setOldPriceTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_downprice));
			holderView.setGoodsIv((ImageView) convertView
					.findViewById(R.id.item_goodsgroup_iv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getNameTv().setText(item.getTitle());
		// The original price goes to the old-price view and the sale price to the main price view,
		// and each is concatenated with an empty string to become text.
		holderView.getOldPriceTv().setText(item.getPrice() + "");
		holderView.getPriceTv().setText(item.getSalePrice() + "");
		return convertView;
	}

	/**
	 * Holds one row's views, filled through the setters at inflation and read through the getters
	 * on every bind.
	 */
	public static class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView priceTv;
		private TextView nameTv;
		private TextView oldPriceTv;
		private ImageView goodsIv;
		/**
		 * Keeps the adapter that created the holder.
		 */
		final GoodsGroupAdapter adapter;

		public HolderView(final GoodsGroupAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		public ImageView getGoodsIv() {
			return goodsIv;
		}

		public TextView getNameTv() {
			return nameTv;
		}

		public TextView getOldPriceTv() {
			return oldPriceTv;
		}

		public TextView getPriceTv() {
			return priceTv;
		}

		public void setGoodsIv(ImageView goodsIv) {
			this.goodsIv = goodsIv;
		}

		public void setNameTv(TextView nameTv) {
			this.nameTv = nameTv;
		}

		public void setOldPriceTv(TextView oldPriceTv) {
			this.oldPriceTv = oldPriceTv;
		}

		public void setPriceTv(TextView priceTv) {
			this.priceTv = priceTv;
		}

	}
}
