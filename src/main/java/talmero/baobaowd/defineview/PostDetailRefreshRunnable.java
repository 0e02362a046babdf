/*
 * Finishes a timed refresh of PostDetailPullUpRefreshView on the UI thread while the view is still
 * loading. Mode 1 scrolls from newY - height forward to newY and hides the progress bar. Mode 2
 * scrolls from newY + height back to newY. Any other mode only invalidates.
 */
package talmero.baobaowd.defineview;

import android.view.View;

final class PostDetailRefreshRunnable implements Runnable {
	final PostDetailRefreshThread thread;

	PostDetailRefreshRunnable(PostDetailRefreshThread pdrefreshthread) {
		thread = pdrefreshthread;
	}

	public final void run() {
		if (thread.view.isLoading) {
			if (thread.mode == 1) {
				thread.view.mScroller.startScroll(0, thread.view.newY
						- thread.view.mPdRefreshLayoutHeight, 0,
						thread.view.mPdRefreshLayoutHeight, 800);
				thread.view.mPdProgressBar.setVisibility(View.GONE);
			} else if (thread.mode == 2) {
				thread.view.mScroller.startScroll(0, thread.view.newY
						+ thread.view.mPdRefreshLayoutHeight, 0,
						-thread.view.mPdRefreshLayoutHeight, 800);
			}
			thread.view.invalidate();
		}
		// The flag is cleared even when it was already false, so the view always ends in the
		// non-loading state.
		thread.view.isLoading = false;
	}
}
