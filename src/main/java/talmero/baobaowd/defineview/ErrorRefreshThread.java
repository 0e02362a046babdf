package talmero.baobaowd.defineview;

import android.os.Handler;
import android.view.View;

/**
 * 没有网络时显示错误 2 秒，然后收起下拉刷新头部。
 */
final class ErrorRefreshThread extends Thread {
	final LetterDetailPullDownRefreshView view;
	int mode;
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
			// 1 收起头部，2 收起底部
			if (mode == 1) {
				view.mScroller.startScroll(0, view.newY - view.mPdRefreshLayoutHeight, 0,
						view.mPdRefreshLayoutHeight, 800);
				view.mPdProgressBar.setVisibility(View.GONE);
			} else {
				view.mScroller.startScroll(0, view.newY + view.mPdRefreshLayoutHeight, 0,
						-view.mPdRefreshLayoutHeight, 800);
			}
			view.invalidate();
			view.isLoading = false;
		});
	}
}
