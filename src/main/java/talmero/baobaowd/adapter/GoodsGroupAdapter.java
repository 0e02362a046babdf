package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Item;

import java.util.List;

/**
 * Text-only adapter for Item rows. The image view is looked up but never filled here.
 */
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
		// The list must not be null, since getCount has no guard.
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
		Item item = mDataList.get(position);
		GoodsGroupAdapter$HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_goodsgroup, null);
			holderView = new GoodsGroupAdapter$HolderView(this);
			holderView.setNameTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_name));
			holderView.setPriceTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_topprice));
			holderView.setOldPriceTv((TextView) convertView
					.findViewById(R.id.item_goodsgroup_downprice));
			holderView.setGoodsIv((ImageView) convertView
					.findViewById(R.id.item_goodsgroup_iv));
			// The holder is stored in the tag so that recycled views skip the findViewById
			// lookups.
			convertView.setTag(holderView);
		} else {
			holderView = (GoodsGroupAdapter$HolderView) convertView.getTag();
		}
		holderView.getNameTv().setText(item.getTitle());
		// The old price and the sale price are built by string concatenation, so a null value
		// shows up as "null".
		holderView.getOldPriceTv().setText(item.getPrice() + "");
		holderView.getPriceTv().setText(item.getSalePrice() + "");
		return convertView;
	}
}
