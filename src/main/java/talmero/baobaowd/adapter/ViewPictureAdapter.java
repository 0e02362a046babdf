/*
 * List adapter that shows each ViewPicture as a title plus an image at a 2:1 width-to-height
 * ratio, loaded through the shared ImageLoader. The width is computed once in the constructor from
 * the screen width less 20dp. Rows are recycled, and each row keeps a view holder in its tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ViewPicture;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.ToastHelper;

import java.io.Serializable;
import java.util.List;

public class ViewPictureAdapter extends BaseAdapter {
	/**
	 * Holds the row's image and title views, so getView looks them up only when a row is first
	 * inflated.
	 */
	public class HolderView implements Serializable {

		private static final long serialVersionUID = 1L;

		private ImageView iv;
		private TextView titleTv;

		public ImageView getIv() {
			return iv;
		}

		public TextView getTitleTv() {
			return titleTv;
		}

		public void setIv(ImageView iv) {
			this.iv = iv;
		}

		public void setTitleTv(TextView titleTv) {
			this.titleTv = titleTv;
		}

	}

	private Context mContext;
	private List<ViewPicture> mList;
	private int imgWidth;

	DisplayImageOptions mOptions;

	public ViewPictureAdapter(List<ViewPicture> list, Context context) {
		mContext = context;
		mList = list;
		// The width is fixed at construction: with 1080 from getScreenWidth and 60 from
		// dipToPx(20), imgWidth is 1020.
		imgWidth = ToastHelper.getScreenWidth(mContext)
				- ConversionHelper.dipToPx(20, mContext);

		mOptions = new DisplayImageOptions.Builder()
				// 设置图片在下载期间显示的图片
				.showImageOnLoading(R.drawable.bg_pic_default)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.bg_pic_default)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.bg_pic_default)
				// 设置下载的图片是否缓存在内存中
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true)
				// 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
				.considerExifParams(true)
				// 图片的解码类型(设置图像的解码类型)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewPicture viewPicture = mList.get(position);

		HolderView holderView = null;
		// A recycled convertView already carries its HolderView in the tag, so only new rows are
		// inflated and looked up.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.view_picture_list_item, null);
			holderView = new HolderView();
			holderView.setIv((ImageView) convertView.findViewById(R.id.iv));
			holderView.setTitleTv((TextView) convertView
					.findViewById(R.id.title));
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		holderView.getTitleTv().setText(viewPicture.getTitle());
		// Layout params are rewritten on every bind, so reused rows keep the 2:1 size; 1020 wide
		// gives 510 high, and integer division drops the half pixel of an odd width.
		holderView.getIv().getLayoutParams().width = imgWidth;
		holderView.getIv().getLayoutParams().height = imgWidth / 2;
		ImageLoader.getInstance().displayImage(viewPicture.getImgUrl(),
				holderView.getIv(), mOptions);

		return convertView;
	}

}
