/*
 * Sleeps two seconds off the UI thread, then posts one step that closes TopicFavsPullRefreshView
 * through PullRefreshCloser and clears its isLoading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

/**
 * 没有网络时显示错误 2 秒，然后收起刷新头部（mode 1）或底部（mode 2）。
 */
final class TopicFavsNetErrorThread extends Thread {
	final TopicFavsPullRefreshView view;
	int mode;
	private Handler handler = new Handler();

	TopicFavsNetErrorThread(TopicFavsPullRefreshView view, int mode) {
		super();
		this.view = view;
		this.mode = mode;
	}

	@Override
	public final void run() {
		try {
			sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		handler.post(() -> {
			// mode 1 closes the header; any other value closes the footer.
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					mode == 1);
			view.isLoading = false;
		});
	}
}
