/*
 * Decorates a BaseAdapter. Count, items, ids and view types are forwarded unchanged, and getView
 * slides each view up from below when its position is higher than any animated before.
 * mLastAnimatedPosition only grows, so scrolling back up or reusing a view never replays the
 * slide. setAbsListView must be called first; until then no view is animated.
 */
package talmero.baobaowd.swinginadapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 包装一个列表适配器：每一行第一次出现时从列表底部滑入。
 * animationDelayMillis 为开始前的延迟，animationDurationMillis 为滑入时长。
 */
public class SwingBottomInAnimationAdapter extends BaseAdapter {

	private final BaseAdapter mDecoratedBaseAdapter;
	private final long mAnimationDelayMillis;
	private final long mAnimationDurationMillis;
	private AbsListView mAbsListView;
	/**
	 * Starts at -1 so that position 0 counts as new on the first call.
	 */
	private int mLastAnimatedPosition = -1;

	public SwingBottomInAnimationAdapter(BaseAdapter baseAdapter, long animationDelayMillis,
			long animationDurationMillis) {
		mDecoratedBaseAdapter = baseAdapter;
		mAnimationDelayMillis = animationDelayMillis;
		mAnimationDurationMillis = animationDurationMillis;
	}

	public void setAbsListView(AbsListView listView) {
		mAbsListView = listView;
	}

	@Override
	public int getCount() {
		return mDecoratedBaseAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return mDecoratedBaseAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return mDecoratedBaseAdapter.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return mDecoratedBaseAdapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return mDecoratedBaseAdapter.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = mDecoratedBaseAdapter.getView(position, convertView, parent);
		if (mAbsListView != null && position > mLastAnimatedPosition) {
			mLastAnimatedPosition = position;
			// The row starts one full list height below its place. If the list has not been laid
			// out yet (height 0), the parent's height is used instead.
			float from = mAbsListView.getHeight() > 0 ? mAbsListView.getHeight() : parent.getHeight();
			// Animates translationY from that offset down to 0; e.g. on an 800-pixel-high list,
			// the view moves from 800 to 0 after the delay.
			ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, 0);
			animator.setStartDelay(mAnimationDelayMillis);
			animator.setDuration(mAnimationDurationMillis);
			animator.start();
		}
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		// Both the wrapped adapter and this wrapper notify their observers. mLastAnimatedPosition
		// is not reset, so rows already shown do not slide again.
		mDecoratedBaseAdapter.notifyDataSetChanged();
		super.notifyDataSetChanged();
	}
}
