/*
 * Posts the request for the newest articles (page 0) to the UI thread, waits two seconds, then
 * closes the pull-down header and clears the loading flag. The closing does not wait for the reply
 * and happens whether or not the request succeeds.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.os.Handler;

import talmero.baobaowd.serverinterface.NetHandleFactory;

/**
 * 下拉刷新知识文章：重新取最新一页。
 */
final class KnowledgeRefreshThread extends Thread {
	final KnowledgePullRefreshView view;
	long seqId;
	private Handler handler = new Handler();

	KnowledgeRefreshThread(KnowledgePullRefreshView view) {
		super();
		this.view = view;
		this.seqId = 0L;
	}

	@Override
	public final void run() {
		// 请求与页面首次加载相同（由 NetHandle 回调页面刷新列表），2 秒后收起
		handler.post(() -> NetHandleFactory.getNetHandle("getAllArticleNewByField",
				(Activity) view.mContext, view.mUser.getUserId(), 0).sendGetRequest());
		try {
			sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		handler.post(() -> {
			// true marks this as a header refresh for the closer.
			PullRefreshCloser.close(view, view.mScroller, view.mPdProgressBar, view.newY, view.mPdRefreshLayoutHeight, true);
			view.isLoading = false;
		});
	}
}
