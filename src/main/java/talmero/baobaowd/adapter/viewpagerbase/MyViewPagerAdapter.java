/*
 * Pager adapter that takes both its page count and its page views from the PagerViewHelper list.
 * Each instantiate call asks the helper at that position for a view, adds it to the pager and
 * returns that view as the key. Because isViewFromObject compares by identity, the key and the
 * added view must be the same object, and destroying a page only removes it.
 */
package talmero.baobaowd.adapter.viewpagerbase;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 每页由一个 PagerViewHelper 生成视图的 ViewPager 适配器。
 */
public class MyViewPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<PagerViewHelper> mPagerViewHelperList;

	public MyViewPagerAdapter(List<PagerViewHelper> pagerViewHelperList, Context context) {
		mContext = context;
		mPagerViewHelperList = pagerViewHelperList;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public int getCount() {
		return mPagerViewHelperList.size();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		// The helper is asked again every time this position is instantiated.
		View view = mPagerViewHelperList.get(position).initView();
		((ViewPager) collection).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
