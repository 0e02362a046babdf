/*
 * Draws the adapter's items as a vertical wheel, with currentItem centered between two lines and
 * every row shifted by scrollingOffset while a drag or animation runs. Touches go to a
 * GestureDetector with WheelGestureListener, and animation steps run through WheelScrollHandler
 * messages backed by the Scroller. Both paths feed pixel deltas into doScroll, which turns whole
 * rows crossed into currentItem changes. When the finger is lifted with no gesture, or a scroll
 * runs out, justify animates to the nearest row and finishScrolling resets the offset to 0.
 * Changing listeners hear about every item change; scrolling listeners hear each start and finish
 * once per scroll.
 */
package talmero.baobaowd.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：显示 visibleItems 行，中间一行为当前项，可带标签（如“年”）。
 * 拖动、惯性滚动由 WheelGestureListener 和 WheelScrollHandler 驱动。
 */
public class WheelView extends View {

	/** 文字大小（像素），调用者可直接修改 */
	public int TEXT_SIZE = 24;

	private static final int DEF_VISIBLE_ITEMS = 5;
	private static final int SCROLLING_DURATION = 400;
	/**
	 * Leftover offsets of up to 1 pixel count as aligned, and a snap to a neighboring row travels
	 * 1 extra pixel.
	 */
	private static final int MIN_DELTA_FOR_SCROLLING = 1;
	/**
	 * Message codes for WheelScrollHandler. setNextMessage removes both kinds before sending one,
	 * so at most one is pending.
	 */
	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;

	WheelAdapter adapter = null;
	int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	/**
	 * 0 means the row height is derived from TEXT_SIZE by getItemHeight.
	 */
	private int itemHeight = 0;
	private String label;
	boolean isCyclic = false;

	private Paint itemsPaint;
	private Paint valuePaint;
	private Paint linePaint;

	boolean isScrollingPerformed;
	/**
	 * Pixel shift of all rows from their rest position. Positive values move the rows down, which
	 * brings earlier items into view.
	 */
	int scrollingOffset;
	private GestureDetector gestureDetector;
	Scroller scroller;
	/**
	 * Set to the starting scroll position whenever justify or scroll starts an animation.
	 */
	int lastScrollY;

	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	WheelScrollHandler animationHandler;

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	public WheelView(Context context) {
		super(context);
		initData(context);
	}

	private void initData(Context context) {
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		// With long press enabled, holding the finger still past the long-press timeout would stop
		// the later movements from being reported as scrolls.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		animationHandler = new WheelScrollHandler(this);
		itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemsPaint.setColor(Color.GRAY);
		itemsPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setColor(Color.BLACK);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Clamps the selection to a smaller adapter: item 10 with a new 5-item adapter becomes 4,
		// and an empty adapter gives 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(adapter.getItemsCount() - 1, 0);
		}
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator) {
		// The running animation is stopped before its Scroller is replaced, so it does not keep
		// going on the old object.
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		// onMeasure derives the height from visibleItems, so a new layout pass is needed.
		requestLayout();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		label = newLabel;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		if (index < 0 || index >= adapter.getItemsCount()) {
			// Cyclic wheels wrap out-of-range indexes: with 12 items, -1 becomes 11 and 13 becomes
			// 1. Non-cyclic wheels ignore them.
			if (isCyclic) {
				while (index < 0) {
					index += adapter.getItemsCount();
				}
				index %= adapter.getItemsCount();
			} else {
				return;
			}
		}
		if (index != currentItem) {
			if (animated) {
				// currentItem is not changed here; the scroll starts from the current offset and
				// runs the difference in rows.
				scroll(index - currentItem, SCROLLING_DURATION);
			} else {
				int old = currentItem;
				currentItem = index;
				// Without animation the item changes at once and the listeners are called
				// synchronously with the old and new index.
				notifyChangingListeners(old, currentItem);
				invalidate();
			}
		}
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void setItemHeight(int height) {
		itemHeight = height;
		requestLayout();
	}

	int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		// With the default TEXT_SIZE of 24, each row is 48 pixels high.
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height;
		// An exact height is used as given. Otherwise the view asks for visibleItems rows (5 × 48
		// = 240), limited by an AT_MOST size. The width is always the size from the spec.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = getItemHeight() * visibleItems;
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
		}
		setMeasuredDimension(width, height);
	}

	private String getTextItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}
		int count = adapter.getItemsCount();
		// Beyond the ends of a non-cyclic wheel there is no text, and those rows are drawn empty.
		if ((index < 0 || index >= count) && !isCyclic) {
			return null;
		}
		while (index < 0) {
			index = count + index;
		}
		// With 12 items, index -3 becomes 9 and index 14 becomes 2.
		index %= count;
		return adapter.getItem(index);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getItemHeight();
		int center = getHeight() / 2;
		itemsPaint.setTextSize(TEXT_SIZE);
		valuePaint.setTextSize(TEXT_SIZE);
		// ascent is negative, so this shifts the baseline to center the glyphs vertically on each
		// row's y.
		float textOffset = -(valuePaint.descent() + valuePaint.ascent()) / 2;
		// Draws one extra row beyond the visible ones on each side, so rows sliding in during a
		// scroll are already drawn: 5 visible rows give i from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = getTextItem(currentItem + i);
			if (text == null) {
				continue;
			}
			if (i == 0 && label != null) {
				text = text + label;
			}
			float y = center + i * h + scrollingOffset + textOffset;
			canvas.drawText(text, getWidth() / 2f, y, i == 0 ? valuePaint : itemsPaint);
		}
		canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, linePaint);
		canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Touches are consumed even without an adapter, so they do not pass through to views
			// behind the wheel.
			return true;
		}
		// When the detector does not handle a lifting finger, the wheel snaps through justify; a
		// fling that was handled brings its own animation.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/** 滚动 delta 像素，越过整行时更换当前项 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		int h = getItemHeight();
		// Counts the whole rows crossed: with h 48, an offset of 100 gives count 2 and pos
		// currentItem - 2, since dragging down shows earlier items.
		int count = scrollingOffset / h;
		int pos = currentItem - count;
		int itemCount = adapter.getItemsCount();
		if (isCyclic && itemCount > 0) {
			while (pos < 0) {
				pos += itemCount;
			}
			pos %= itemCount;
		} else if (isScrollingPerformed) {
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= itemCount) {
				count = currentItem - itemCount + 1;
				pos = itemCount - 1;
			}
		} else {
			// Outside a scroll, pos is clamped but count is left alone, so all crossed rows are
			// removed from the offset.
			pos = Math.max(pos, 0);
			pos = Math.min(pos, itemCount - 1);
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos, false);
		} else {
			invalidate();
		}
		// Only the remainder of a row is kept: offset 100, count 2 and h 48 leave 4.
		scrollingOffset = offset - count * h;
		if (scrollingOffset > getHeight()) {
			// An offset above the view height is pulled down into the range from height to twice
			// the height: with a height of 240, 500 becomes 260.
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	void setNextMessage(int message) {
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	/** 滚动停止后对齐到最近的一行 */
	void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int offset = scrollingOffset;
		int h = getItemHeight();
		// Checks that a row exists in the direction the wheel would snap to.
		boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemsCount() : currentItem > 0;
		// More than half a row means snapping to the neighboring row: with h 48, an offset of -30
		// becomes 19. The extra pixel carries the scroll across the row boundary.
		if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) h / 2) {
			if (offset < 0) {
				offset += h + MIN_DELTA_FOR_SCROLLING;
			} else {
				offset -= h + MIN_DELTA_FOR_SCROLLING;
			}
		}
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
			// The animation runs from 0 for offset pixels; lastScrollY was reset to match.
			scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
			setNextMessage(MESSAGE_JUSTIFY);
		} else {
			finishScrolling();
		}
	}

	void startScrolling() {
		// Listeners hear a start only once, however many drag or animation steps call this.
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			isScrollingPerformed = false;
		}
		// The offset is zeroed even when no scroll was running, which leaves the rows exactly on
		// the center lines.
		scrollingOffset = 0;
		invalidate();
	}

	/** 按行滚动 itemsToScroll 行 */
	public void scroll(int itemsToScroll, int time) {
		scroller.forceFinished(true);
		lastScrollY = scrollingOffset;
		int offset = itemsToScroll * getItemHeight();
		// Starts from the current offset and ends itemsToScroll rows away, so any partial drag
		// already in progress is absorbed: offset 10, two rows and h 48 give dy 86.
		scroller.startScroll(0, lastScrollY, 0, offset - lastScrollY, time);
		setNextMessage(MESSAGE_SCROLL);
		startScrolling();
	}
}
