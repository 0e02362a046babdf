/*
 * Keeps the order screen's mode in step with the page the user swipes to.
 */
package talmero.baobaowd.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 订单页ViewPager改变监听器：页码即模式（0未返利，1已返利），同步顶部标签
 */
final class OrderPageChangeListener implements OnPageChangeListener {

	final OrderRecordActivity activity;

	OrderPageChangeListener(OrderRecordActivity activity) {
		this.activity = activity;
	}

	/**
	 * Scrolling state is not needed; only the selected page matters.
	 */
	@Override
	public final void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public final void onPageSelected(int position) {
		// mMode is stored first, so it already holds the new page when changeMode runs.
		activity.mMode = position;
		activity.changeMode(position);
	}
}
