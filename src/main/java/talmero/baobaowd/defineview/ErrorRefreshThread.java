/*
 * Waits two seconds off the UI thread, then on the handler's thread closes the pull-down header of
 * a LetterDetailPullDownRefreshView and clears its loading flag.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

/**
 * 没有网络时显示错误 2 秒，然后收起下拉刷新头部。
 */
final class ErrorRefreshThread extends Thread {
	final LetterDetailPullDownRefreshView view;
	int mode;
	/**
	 * new Handler() binds to the looper of the thread that builds this object. It must therefore
	 * be built on the UI thread for the closing step to run there.
	 */
	private Handler handler = new Handler();

	ErrorRefreshThread(LetterDetailPullDownRefreshView view) {
		super();
		this.view = view;
		this.mode = 1;
	}

	@Override
	public final void run() {
		try {
			sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		handler.post(() -> {
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight,
					mode == 1);
			view.isLoading = false;
		});
	}
}
