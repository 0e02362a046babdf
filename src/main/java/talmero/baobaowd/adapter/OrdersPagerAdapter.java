/*
 * Pager adapter whose page count and page views both come from the helper list. When the pager
 * asks for a page, the helper at that position builds the view, which is added to the pager and
 * also returned as the page key. Pages are matched by identity with that view, and a destroyed
 * page is simply removed from the pager.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 订单记录的两页（未返利、已返利），每页由 OrdersPagerViewHelper 生成视图。
 */
public class OrdersPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<OrdersPagerViewHelper> mPagerViewHelperList;

	public OrdersPagerAdapter(List<OrdersPagerViewHelper> pagerViewHelperList, Context context) {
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
		// initView runs every time the pager instantiates this position, including when a page
		// that was scrolled away comes back.
		View view = mPagerViewHelperList.get(position).initView();
		((ViewPager) collection).addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
