/*
 * Shows Gift prizes in a list, each row giving the gift description, its gold price and its
 * picture. The picture view first gets a default drawable, and when the gift has a non-empty image
 * URL, BitmapLoader is then asked to set the bitmap. Row views are cached in a HolderView stored
 * as the row tag, and the list is indexed without a null check.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.util.BitmapLoader;

import java.util.List;

public class HotPrizeAdapter extends BaseAdapter {
	private Context mContext;
	private List<Gift> mDataList;
	private boolean downloading;

	public HotPrizeAdapter(List<Gift> list, Context context) {
		super();
		this.mDataList = list;
		this.mContext = context;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Read before the reuse check because both the new-row and recycled-row paths bind the
		// same gift.
		Gift gift = mDataList.get(position);
		HolderView holderView = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_hotprize, null);
			holderView = new HolderView(this);
			holderView.setNeedGoldTv((TextView) convertView
					.findViewById(R.id.item_myprize_goldcost_tv));
			holderView.setSubjectTv((TextView) convertView
					.findViewById(R.id.item_subject_tv));
			holderView.setGiftIv((ImageView) convertView
					.findViewById(R.id.item_myprize_prize_iv));
			holderView.setLeftLayout((RelativeLayout) convertView
					.findViewById(R.id.hotprize_left_layout));
			convertView.setTag(holderView);
		} else
		{
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getSubjectTv().setText(gift.getGiftDesc());
		// The price is shown as plain text through empty-string concatenation.
		holderView.getNeedGoldTv().setText(gift.getPrice() + "");
		// A null or empty URL keeps only the default drawable. Otherwise the default is set first,
		// so a recycled row shows it instead of the previous gift's picture until BitmapLoader
		// replaces it.
		if (gift.getImgUrl() == null || gift.getImgUrl().equals("")) {
			holderView.getGiftIv().setImageResource(
					R.drawable.openprize_default_bg);
		} else {
			holderView.getGiftIv().setImageResource(
					R.drawable.openprize_default_bg);
			BitmapLoader.setImageBitmap(holderView.getGiftIv(),
					gift.getImgUrl());
		}
		return convertView;
	}

	/**
	 * Caches a row's text, image and layout views, filled through the setters at inflation.
	 */
	public static class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView needGoldTv;
		private TextView subjectTv;
		private ImageView giftIv;
		private RelativeLayout leftLayout;
		/**
		 * Keeps the adapter that created the holder.
		 */
		final HotPrizeAdapter adapter;

		public HolderView(final HotPrizeAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		public ImageView getGiftIv() {
			return giftIv;
		}

		public RelativeLayout getLeftLayout() {
			return leftLayout;
		}

		public TextView getNeedGoldTv() {
			return needGoldTv;
		}

		public TextView getSubjectTv() {
			return subjectTv;
		}

		public void setGiftIv(ImageView giftIv) {
			this.giftIv = giftIv;
		}

		public void setLeftLayout(RelativeLayout leftLayout) {
			this.leftLayout = leftLayout;
		}

		public void setNeedGoldTv(TextView needGoldTv) {
			this.needGoldTv = needGoldTv;
		}

		public void setSubjectTv(TextView subjectTv) {
			this.subjectTv = subjectTv;
		}
	
	}
}
