/*
 * Lets a ViewPager sit inside a scrolling parent and still report taps. Each press stops the
 * parent from intercepting. A release close to the press point fires the single-touch listener,
 * and every event is still passed to ViewPager, so swiping works as usual.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滚动父控件里的 ViewPager：按下后不让父控件拦截滑动，
 * 手指几乎没有移动就抬起时当作单击，回调 OnSingleTouchListener。
 */
public class ChildViewPager extends ViewPager {

	/** 单击回调 */
	public interface OnSingleTouchListener {
		void onSingleTouch();
	}

	private OnSingleTouchListener mOnSingleTouchListener;
	private float mDownX, mDownY;

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		mOnSingleTouchListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			// The test is strict on both axes. A press at (100, 50) and release at (108, 55)
			// counts as a tap, but a release at (110, 50) does not.
			if (Math.abs(ev.getX() - mDownX) < 10 && Math.abs(ev.getY() - mDownY) < 10
					&& mOnSingleTouchListener != null) {
				mOnSingleTouchListener.onSingleTouch();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
