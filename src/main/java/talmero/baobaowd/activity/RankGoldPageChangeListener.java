/*
 * Keeps the gold ranking tabs in step with the pager. When a page is selected, the helper at that
 * index supplies its type, which refreshTypeLayout uses to highlight the matching tab.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;

/**
 * ViewPager改变监听器，根据选中页面的类型刷新选项卡
 */
final class RankGoldPageChangeListener implements OnPageChangeListener {
	final RankGoldActivity activity;

	RankGoldPageChangeListener(RankGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int arg0) {
		// mRankPagerViewHelperList must hold one helper per pager page, in page order.
		PagerViewHelper viewHelper = activity.mRankPagerViewHelperList.get(arg0);
		activity.refreshTypeLayout(viewHelper.getType());
	}
}
