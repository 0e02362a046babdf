package talmero.baobaowd.defineview;

import android.os.Handler;
import android.view.View;

/**
 * 没有网络时显示错误 2 秒，然后收起刷新头部（mode 1）或底部（mode 2）。
 */
final class NetErrorThread extends Thread {
	final MyTopicReplysPullRefreshView view;
	int mode;
	private Handler handler = new Handler();

	NetErrorThread(MyTopicReplysPullRefreshView view, int mode) {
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
