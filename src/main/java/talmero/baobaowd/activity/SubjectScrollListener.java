/*
 * Loads the next page of subjects when the list is scrolled to its last item, guarded by network,
 * busy and pull-load checks.
 */
package talmero.baobaowd.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import talmero.baobaowd.util.NetworkStatus;

/**
 * 专题页滚动事件
 * 
 */
final class SubjectScrollListener implements OnScrollListener {

	/**
	 * 专题页滚动事件
	 * 
	 * @param aActivity--
	 *            SubjectActivity 对象
	 */
	SubjectScrollListener(SubjectActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Matches only when the last item is visible and the first visible item is past 0: first
		// 5, visible 5, total 10 matches, while a short list fully shown from 0 does not.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && firstVisibleItem > 0 && visibleItemCount > 0 && totalItemCount > 0) {
			if (NetworkStatus.getNetWorkStatus(activity) > 0) {
				// isLoading is raised by SubjectLoadThread's constructor, which blocks a second
				// thread while one page is still loading.
				if (!activity.isLoading && activity.mListView.getEnablePullLoad()) {
					activity.mListView.startLoadMore();
					// getLast supplies the sequence id to page from; a nonzero value makes the
					// finish runnable append rather than replace.
					SubjectLoadThread loadThread = new SubjectLoadThread(activity, activity.getLast());
					loadThread.start();
				}
			} else {
				activity.mListView.getFooterView().setState(3);
			}
		}
	}

	/** 专题activity对象 */
	final SubjectActivity activity;
}
