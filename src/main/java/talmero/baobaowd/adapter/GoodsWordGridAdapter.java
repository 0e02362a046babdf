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

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

/**
 * Grid of menu entries, each a square image with a name below it.
 */
public class GoodsWordGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<Menu> mDataList;
	private User mUser;
	private int imageWidth; // 图片宽度

	public GoodsWordGridAdapter(List<Menu> list, Context context, int imageWidth) {
		super();
		this.mDataList = list;
		this.mContext = context;
		this.imageWidth = imageWidth;
		// The user is captured once at construction. It is not refreshed after the user logs in or
		// out.
		mUser = UserHelper.getUser();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Menu item = mDataList.get(position);
		GoodsWordGridAdapter$HolderView holderView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_goodsword_grid, null);
			holderView = new GoodsWordGridAdapter$HolderView(this);
			holderView.setItemIv((ImageView) convertView
					.findViewById(R.id.item_goodsword_grid_tabpic_iv));
			holderView.setItemTv((TextView) convertView
					.findViewById(R.id.item_goodsword_grid_name_tv));
			convertView.setTag(holderView);
		} else {
			holderView = (GoodsWordGridAdapter$HolderView) convertView.getTag();
		}
		holderView.getItemTv().setText(item.name);
		// New square params are set on every bind, so a change from setImageWidth reaches recycled
		// views as well. The parent must be a LinearLayout.
		holderView.getItemIv().setLayoutParams(
				new LinearLayout.LayoutParams(imageWidth, imageWidth));
		// A null or empty pic falls back to the display options' empty-URI image.
		ImageLoader.getInstance().displayImage(item.pic, holderView.getItemIv(),
				BaoBaoWDApplication.mOptions);
		return convertView;
	}

	/**
	 * Rebinds every visible cell so the new width takes effect at once.
	 */
	public void setImageWidth(int width) {
		imageWidth = width;
		notifyDataSetChanged();
	}

}
