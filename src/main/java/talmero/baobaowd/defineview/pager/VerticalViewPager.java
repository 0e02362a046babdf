/*
 * Both touch hooks return false, so this pager neither intercepts nor consumes events, and touches
 * fall to the page beneath or back to the parent.
 */
package talmero.baobaowd.defineview.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页广告条用的 ViewPager：只由代码（定时器）翻页，不响应手指滑动，
 * 这样点击落到广告本身。
 */
public class VerticalViewPager extends ViewPager {

	public VerticalViewPager(Context context) {
		super(context);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
