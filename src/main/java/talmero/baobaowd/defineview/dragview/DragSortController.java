/*
 * Treats each gesture as either a drag or a click-remove and decides on ACTION_DOWN, checking the
 * remove view first and the drag handle only when that missed. A drag builds the float view
 * through the subclass and claims the gesture, and on ACTION_UP the float view is destroyed before
 * the drop listener is called; a remove fires only when the finger lifts on the same row's remove
 * view.
 */
package talmero.baobaowd.defineview.dragview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * DragSortListView 的触摸处理：按在拖动把手（dragHandleId）上开始拖动，
 * 抬起时把该行移到手指所在行；removeMode 为 0 时点击 clickRemoveId 删除该行。
 * 子类用 onCreateFloatView/onDestroyFloatView 提供拖动中显示的视图。
 */
public abstract class DragSortController implements View.OnTouchListener {

	public static final int CLICK_REMOVE = 0;
	public static final int FLING_REMOVE = 1;

	private final DragSortListView mDslv;
	private int mDragHandleId;
	private int mClickRemoveId;
	/**
	 * Default FLING_REMOVE; onTouch looks for a remove hit only in CLICK_REMOVE mode with removal
	 * enabled.
	 */
	private int mRemoveMode = FLING_REMOVE;
	private boolean mRemoveEnabled = false;
	private boolean mSortEnabled = true;

	/**
	 * Absolute list position of the dragged row, headers included, or -1 when nothing is being
	 * dragged.
	 */
	private int mDragPos = -1;
	private int mRemovePos = -1;
	private View mFloatView;

	public DragSortController(DragSortListView dslv) {
		mDslv = dslv;
	}

	public void setDragHandleId(int id) {
		mDragHandleId = id;
	}

	public void setClickRemoveId(int id) {
		mClickRemoveId = id;
	}

	public void setRemoveMode(int mode) {
		mRemoveMode = mode;
	}

	public void setRemoveEnabled(boolean enabled) {
		mRemoveEnabled = enabled;
	}

	public void setSortEnabled(boolean enabled) {
		mSortEnabled = enabled;
	}

	public abstract View onCreateFloatView(int position);

	public abstract void onDestroyFloatView(View floatView);

	/** 可开始拖动的行位置，-1 表示不拖动 */
	public int startDragPosition(MotionEvent ev) {
		// Subclasses may override this to start drags elsewhere; a negative result means no drag.
		return dragHandleHitPosition(ev);
	}

	/** 按在拖动把手上时返回该行在列表中的位置，否则 -1 */
	public int dragHandleHitPosition(MotionEvent ev) {
		return viewIdHitPosition(ev, mDragHandleId);
	}

	private int viewIdHitPosition(MotionEvent ev, int id) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		int touchPos = mDslv.pointToPosition(x, y);
		int numHeaders = mDslv.getHeaderViewsCount();
		int numFooters = mDslv.getFooterViewsCount();
		int count = mDslv.getCount();
		// Rejects misses, headers and footers: with 1 header, 10 items and 1 footer, count is 12
		// and only positions 1 to 10 pass.
		if (touchPos != DragSortListView.INVALID_POSITION && touchPos >= numHeaders
				&& touchPos < count - numFooters) {
			View item = mDslv.getChildAt(touchPos - mDslv.getFirstVisiblePosition());
			View target = id == 0 ? item : item.findViewById(id);
			if (target != null) {
				// target 在列表中的位置：逐级加上到 item 的偏移
				int left = item.getLeft();
				int top = item.getTop();
				// Sums the offsets from target up to item, so target must lie inside item; a
				// target at (8, 4) in a container at (100, 0) in a row at (0, 300) gives (108,
				// 304).
				for (View p = target; p != item; p = (View) p.getParent()) {
					left += p.getLeft();
					top += p.getTop();
				}
				Rect rect = new Rect(left, top, left + target.getWidth(), top + target.getHeight());
				if (rect.contains(x, y)) {
					return touchPos;
				}
			}
		}
		return -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// Used to turn absolute positions into the header-free indexes the callbacks receive.
		int headers = mDslv.getHeaderViewsCount();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDragPos = -1;
			mRemovePos = -1;
			if (mRemoveEnabled && mRemoveMode == CLICK_REMOVE) {
				mRemovePos = viewIdHitPosition(ev, mClickRemoveId);
			}
			if (mSortEnabled && mDslv.isDragEnabled() && mRemovePos < 0) {
				mDragPos = startDragPosition(ev);
				if (mDragPos >= 0) {
					mFloatView = onCreateFloatView(mDragPos - headers);
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mDragPos >= 0) {
				int to = mDslv.pointToPosition((int) ev.getX(), (int) ev.getY());
				int last = mDslv.getCount() - mDslv.getFooterViewsCount() - 1;
				// Lifting off the list or over a footer drops on the last item; lifting over a
				// header drops on the first.
				if (to == DragSortListView.INVALID_POSITION || to > last) {
					to = last;
				}
				to = Math.max(to, headers);
				finishDrag();
				// No callback when the row lands where it started; with 1 header, moving from
				// position 3 to 5 calls drop(2, 4).
				if (to != mDragPos && mDslv.mDropListener != null) {
					mDslv.mDropListener.drop(mDragPos - headers, to - headers);
				}
				mDragPos = -1;
				return true;
			}
			if (mRemovePos >= 0 && mRemovePos == viewIdHitPosition(ev, mClickRemoveId)
					&& mDslv.mRemoveListener != null) {
				mDslv.mRemoveListener.remove(mRemovePos - headers);
				mRemovePos = -1;
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			return mDragPos >= 0;
		case MotionEvent.ACTION_CANCEL:
			finishDrag();
			mDragPos = -1;
			mRemovePos = -1;
			break;
		}
		return false;
	}

	private void finishDrag() {
		if (mFloatView != null) {
			onDestroyFloatView(mFloatView);
			mFloatView = null;
		}
	}
}
