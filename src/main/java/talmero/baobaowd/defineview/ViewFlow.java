/*
 * Keeps a window of adapter views in mLoadedViews, laid out side by side one view width apart, and
 * scrolls horizontally to show one of them. setSelection rebuilds the window around a position;
 * snapToScreen animates toward a loaded child, and when that scroll ends computeScroll rebuilds
 * the window around the child reached. Drags scroll directly, a release snaps, and
 * startAutoFlowTimer queues message 0 on the handler after timeSpan.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向翻页的图片轮播：当前项两侧各保留 mSideBuffer 个页面，手指滑动或定时器
 * （startAutoFlowTimer，每 timeSpan 毫秒）翻到下一页，CircleFlowIndicator 显示当前页。
 */
public class ViewFlow extends AdapterView<Adapter> {

	Adapter mAdapter;
	int mCurrentAdapterIndex;
	/**
	 * Index of the shown page inside mLoadedViews; it is below mSideBuffer near the start, so
	 * position 1 gives 1.
	 */
	int mCurrentBufferIndex;
	int mCurrentScreen;
	/**
	 * Pages kept on each side of the current one, so at most 2 * mSideBuffer + 1 views are loaded.
	 */
	int mSideBuffer = 2;
	long timeSpan = 3000;
	ViewFlowAutoScrollHandler handler = new ViewFlowAutoScrollHandler(this);
	ViewFlowLayoutListener orientationChangeListener = new ViewFlowLayoutListener(this);

	private final LinkedList<View> mLoadedViews = new LinkedList<View>();
	private ViewFlowDataObserver mDataSetObserver;
	private CircleFlowIndicator mIndicator;
	private Scroller mScroller;
	private float mLastMotionX;
	private float mDownX;
	/**
	 * Child index of a pending snap, or -1 when there is none; computeScroll consumes it once the
	 * scroller finishes.
	 */
	private int mNextScreen = -1;

	public ViewFlow(Context context) {
		super(context);
		mScroller = new Scroller(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public int getViewsCount() {
		return mSideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		// Clearing first keeps at most one message 0 pending, so repeated calls restart the delay
		// instead of stacking ticks.
		handler.removeMessages(0);
		handler.sendMessageDelayed(handler.obtainMessage(0), timeSpan);
	}

	public void stopAutoFlowTimer() {
		handler.removeMessages(0);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		mIndicator = indicator;
		indicator.setViewFlow(this);
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (mAdapter != null && mDataSetObserver != null) {
			// Detaches from the old adapter so its data changes stop reaching this view.
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mDataSetObserver = new ViewFlowDataObserver(this);
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		// Always restarts at position 0; for a null or empty adapter setSelection returns before
		// loading anything.
		setSelection(0);
	}

	@Override
	public View getSelectedView() {
		return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
	}

	/** 以 position 为当前项重新载入两侧的页面 */
	@Override
	public void setSelection(int position) {
		// Stops any running scroll and drops the pending snap, so computeScroll cannot call back
		// in with a stale target.
		mScroller.forceFinished(true);
		mNextScreen = -1;
		if (mAdapter == null || mAdapter.getCount() == 0) {
			return;
		}
		// Out-of-range positions are clamped; with 5 items, 9 becomes 4.
		position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		mLoadedViews.clear();
		removeAllViewsInLayout();
		// With 10 items, position 1 and mSideBuffer 2, the window runs from 0 to 3 and the current
		// page sits at buffer index 1.
		int first = Math.max(0, position - mSideBuffer);
		int last = Math.min(mAdapter.getCount() - 1, position + mSideBuffer);
		for (int i = first; i <= last; i++) {
			View child = mAdapter.getView(i, null, this);
			mLoadedViews.add(child);
			addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
		}
		mCurrentAdapterIndex = position;
		mCurrentBufferIndex = position - first;
		mCurrentScreen = mCurrentBufferIndex;
		requestLayout();
		// Jumps to the current page's left edge; while the width is still 0, onLayout repeats this
		// once the view is sized.
		scrollTo(mCurrentScreen * getWidth(), 0);
		if (mIndicator != null) {
			mIndicator.onSwitched(getSelectedView(), mCurrentAdapterIndex);
		}
	}

	/** 数据变化后按当前项重新载入 */
	void resetFocus() {
		setSelection(mCurrentAdapterIndex);
	}

	/** 滚动到第 whichScreen 个已载入页面 */
	void snapToScreen(int whichScreen) {
		if (getWidth() == 0 || mLoadedViews.isEmpty()) {
			return;
		}
		// Clamped to the loaded children, so a drag past the first or last one snaps back.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		mNextScreen = whichScreen;
		int delta = whichScreen * getWidth() - getScrollX();
		mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		} else if (mNextScreen != -1) {
			// Converts the reached child to an adapter index: adapter index 5 at buffer index 2,
			// reaching child 3, gives 6.
			int next = mCurrentAdapterIndex + (mNextScreen - mCurrentBufferIndex);
			mNextScreen = -1;
			setSelection(next);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}
		// Skipped while a snap is pending, so a layout pass does not make the running animation
		// jump.
		if (mNextScreen == -1) {
			scrollTo(mCurrentScreen * (r - l), 0);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getViewTreeObserver().addOnGlobalLayoutListener(orientationChangeListener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mLastMotionX = mDownX;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Takes over only after more than 10 px of horizontal movement from the down point, so
			// taps still reach the pages.
			return Math.abs(ev.getX() - mDownX) > 10;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.forceFinished(true);
			mDownX = ev.getX();
			mLastMotionX = mDownX;
			stopAutoFlowTimer();
			return true;
		case MotionEvent.ACTION_MOVE:
			int deltaX = (int) (mLastMotionX - ev.getX());
			mLastMotionX = ev.getX();
			scrollBy(deltaX, 0);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 拖过三分之一页宽翻页，否则回到当前页
			float moved = ev.getX() - mDownX;
			int target = mCurrentScreen;
			// With width 720 the threshold is 240 px: moving 300 px left targets the next child,
			// while 100 px returns to the current one.
			if (moved < -getWidth() / 3f) {
				target++;
			} else if (moved > getWidth() / 3f) {
				target--;
			}
			snapToScreen(target);
			startAutoFlowTimer();
			return true;
		}
		return true;
	}
}
