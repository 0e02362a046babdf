/*
 * Forwards the ranking pager's selected index to refreshSelected, so swipes and tab taps end in
 * the same tab-highlighting code. Scroll progress and scroll-state callbacks are ignored.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * ViewPager改变监听器，滑动时选中对应的选项卡
 */
final class RankPageChangeListener implements OnPageChangeListener {
	final RankActivity activity;

	RankPageChangeListener(RankActivity activity) {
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
		activity.refreshSelected(arg0);
	}
}
