/*
 * Holds the drag switch and the two callbacks, which DragSortController reads directly within the
 * package. The list has no touch handling of its own, so drags and removes work only once a
 * controller is set as its touch listener.
 */
package talmero.baobaowd.defineview.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可拖动排序、可点击删除行的列表。触摸由 DragSortController 处理：
 * 从拖动把手按下、在另一行抬起时回调 DropListener.drop(from, to)，
 * 点击删除按钮时回调 RemoveListener.remove(which)（位置均不含列表头）。
 */
public class DragSortListView extends ListView {

	/** 拖动结束：把 from 行移到 to 行 */
	public interface DropListener {
		void drop(int from, int to);
	}

	/** 删除第 which 行 */
	public interface RemoveListener {
		void remove(int which);
	}

	/**
	 * When false, the controller starts no drags but still handles click-remove.
	 */
	private boolean mDragEnabled = true;
	DropListener mDropListener;
	RemoveListener mRemoveListener;
	DragSortController mFloatViewManager;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragEnabled(boolean enabled) {
		mDragEnabled = enabled;
	}

	public boolean isDragEnabled() {
		return mDragEnabled;
	}

	public void setDropListener(DropListener listener) {
		mDropListener = listener;
	}

	public void setRemoveListener(RemoveListener listener) {
		mRemoveListener = listener;
	}

	public void setFloatViewManager(DragSortController manager) {
		mFloatViewManager = manager;
	}
}
