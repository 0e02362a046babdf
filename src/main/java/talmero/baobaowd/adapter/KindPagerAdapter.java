/*
 * Pager adapter whose pages are the views built by a list of BaseKindPagerViewHelper objects.
 * instantiateItem asks each helper for a fresh view through initView. destroyItem clears that
 * helper's isinit so its refresh methods stop touching removed views. getItemPosition returns
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class KindPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<BaseKindPagerViewHelper> mPagerViewHelperList;

	public KindPagerAdapter(List<BaseKindPagerViewHelper> pagerViewHelperList,
			Context context) {
		mContext = context;
		mPagerViewHelperList = pagerViewHelperList;
	}

	@Override
	public void destroyItem(View collection, int position, Object arg2) {
		BaseKindPagerViewHelper baseKindPagerViewHelper = mPagerViewHelperList
				.get(position);
		if (baseKindPagerViewHelper != null) {
			baseKindPagerViewHelper.isinit = false;
		}
		((ViewPager) collection).removeView((View) arg2);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {
		return mPagerViewHelperList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// 刷新的时候避免以前缓存的view,这里注意一下-2是都重新刷新
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View arg0, int position) {
		View view = mPagerViewHelperList.get(position).initView();
		((ViewPager) arg0).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so an identity comparison matches the page
		// to its key.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
}
