/*
 * Pager adapter that builds one page per ViewPicture: each page is inflated on demand, starts a
 * progress animation and loads its URL through the shared ImageLoader with fixed options.
 * setDataSource swaps the list, and because getItemPosition always returns POSITION_NONE, every
 * page is rebuilt. No pager state is saved or restored.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ViewPicture;

import java.util.List;

public class ViewPicPagerAdapter extends PagerAdapter {
	private Context mContext;
	private List<ViewPicture> mList;
	private int randomCount;

	/**
	 * Built once in the constructor and reused for every page; RGB_565 uses 2 bytes per pixel
	 * instead of 4, so a 1000x1000 image takes about 2 MB rather than 4.
	 */
	DisplayImageOptions mOptions;

	public ViewPicPagerAdapter(List<ViewPicture> list, Context context) {
		mContext = context;
		mList = list;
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

	/**
	 * The object is the page view that instantiateItem returned, so it is removed directly.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager treat every page as changed after notifyDataSetChanged, so
		// pages are destroyed and rebuilt rather than kept.
		return POSITION_NONE;
	}

	public int getRandomCount() {
		return randomCount;
	}

	public View initItem(int position) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.view_picture_item, null);
		final ImageView iv = (ImageView) view.findViewById(R.id.iv);
		ImageView gifIv = (ImageView) view.findViewById(R.id.iv_progress);
		// This cast requires the drawable of iv_progress to be an AnimationDrawable.
		AnimationDrawable animationDrawable = (AnimationDrawable) gifIv.getDrawable();
		animationDrawable.start();
		final RelativeLayout tipLayout = (RelativeLayout) view
				.findViewById(R.id.rl_tip);

		ViewPicture viewPicture = mList.get(position);
		String imgUrl = viewPicture.getImgUrl();
		// A null or empty URL skips loading, which leaves the layout's own image and the running
		// animation.
		if (!TextUtils.isEmpty(imgUrl)) {
			ImageLoader.getInstance().displayImage(imgUrl, iv, mOptions,
					new PicPagerLoadingListener(this,tipLayout,iv));
		}
		return view;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View item = initItem(position);
		((ViewPager) container).addView(item, 0);
		return item;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null here, with restoreState empty, means no pager state survives recreation.
		return null;
	}

	public void setDataSource(List<ViewPicture> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public void setRandomCount(int randomCount) {
		this.randomCount = randomCount;
	}

	@Override
	public void startUpdate(View container) {
	}
	
}
