/*
 * Pager adapter for HotPicView that builds one full-bleed ImageView per CateItem and lets the
 * shared ImageLoader fill it. setData swaps the list and refreshes. No click listener is set on
 * the pages.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.CateItem;

import java.util.List;

/**
 * HotPicView 的轮播页：每页一张商品分类图片（淘宝活动 xType 3 用 pics 的第一张）。
 * 点击由 ChildViewPager 的单击回调处理。
 */
public class HotPicAdapter extends PagerAdapter {

	final HotPicView view;
	private List<CateItem> mDataList;
	private Context mContext;

	public HotPicAdapter(HotPicView view, List<CateItem> list, Context context) {
		this.view = view;
		mDataList = list;
		mContext = context;
	}

	public void setData(List<CateItem> list) {
		mDataList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE forces every page to rebuild after setData, so swapped data never leaves
		// old images.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		CateItem item = mDataList.get(position);
		ImageView iv = new ImageView(mContext);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		String path;
		// An item whose xType is null or not 3 uses pic. xType 3 uses the first entry of pics.
		// Missing values fall back to an empty path passed to the loader.
		if (item.xType == null || item.xType.intValue() != 3) {
			path = item.pic == null ? "" : item.pic;
		} else {
			path = (item.pics == null || item.pics.isEmpty()) ? "" : item.pics.get(0);
		}
		ImageLoader.getInstance().displayImage(path, iv, BaoBaoWDApplication.mOptions);
		((ViewGroup) container).addView(iv);
		// The ImageView is both the page view and its key, which is why isViewFromObject compares
		// by identity.
		return iv;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View v, Object object) {
		return v == object;
	}
}
