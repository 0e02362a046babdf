/*
 * Shows Menu entries in a grid, each cell holding a name and a picture loaded with the shared
 * ImageLoader options. The picture is forced to a square of imageWidth pixels on every bind, so
 * setImageWidth followed by its refresh resizes every visible cell, recycled ones included. View
 * lookups are cached in a HolderView on the cell tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.Serializable;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

public class GoodsWordGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<Menu> mDataList;
	private User mUser;
	/**
	 * Side length in pixels for both the width and the height of each cell's picture.
	 */
	private int imageWidth; // 图片宽度

	public GoodsWordGridAdapter(List<Menu> list, Context context, int imageWidth) {
		super();
		this.mDataList = list;
		this.mContext = context;
		this.imageWidth = imageWidth;
		// Taken once when the adapter is built.
		mUser = UserHelper.getUser();
	}

	@Override
	public int getCount() {
		// The list must be non-null, since it is read without a check.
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
		Menu item = mDataList.get(position);
		HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_goodsword_grid, null);
			holderView = new HolderView(this);
			holderView.setItemIv((ImageView) convertView
					.findViewById(R.id.item_goodsword_grid_tabpic_iv));
			holderView.setItemTv((TextView) convertView
					.findViewById(R.id.item_goodsword_grid_name_tv));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.getItemTv().setText(item.name);
		// New params are built on every bind so a width changed through setImageWidth reaches
		// recycled cells. These params are LinearLayout ones, so the image's parent is expected to
		// be a LinearLayout.
		holderView.getItemIv().setLayoutParams(
				new LinearLayout.LayoutParams(imageWidth, imageWidth));
		ImageLoader.getInstance().displayImage(item.pic, holderView.getItemIv(),
				BaoBaoWDApplication.mOptions);
		return convertView;
	}

	/**
	 * notifyDataSetChanged makes the grid rebind, which reapplies the new width in getView.
	 */
	public void setImageWidth(int width) {
		imageWidth = width;
		notifyDataSetChanged();
	}

	/**
	 * Caches a cell's picture and name views, filled through the setters at inflation.
	 */
	public static class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private TextView itemTv;
		private ImageView itemIv;
		final GoodsWordGridAdapter adapter;

		public HolderView(final GoodsWordGridAdapter adapter) {
			super();
			this.adapter = adapter;
		}

		public ImageView getItemIv() {
			return itemIv;
		}

		public TextView getItemTv() {
			return itemTv;
		}

		public void setItemIv(ImageView itemIv) {
			this.itemIv = itemIv;
		}

		public void setItemTv(TextView itemTv) {
			this.itemTv = itemTv;
		}

	}
}
