/*
 * Posts the article request for the page after seqId to the UI thread, waits two seconds, then
 * scrolls the footer back out and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import talmero.baobaowd.serverinterface.NetHandleFactory;

/**
 * 上拉加载更多知识文章：取 seqId 之后的一页。
 */
final class KnowledgeLoadMoreThread extends Thread {
	final KnowledgePullRefreshView view;
	long seqId;
	private Handler handler = new Handler();

	KnowledgeLoadMoreThread(KnowledgePullRefreshView view, long seqId) {
		super();
		this.view = view;
		this.seqId = seqId;
	}

	@Override
	public final void run() {
		// 请求与页面首次加载相同（由 NetHandle 回调页面刷新列表），2 秒后收起
		handler.post(() -> NetHandleFactory.getNetHandle("getAllArticleNewByField",
				(Activity) view.mContext, view.mUser.getUserId(), (int) seqId).sendGetRequest());
		try {
			sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		handler.post(() -> {
			// The scroll starts at newY plus the footer height and moves back by that height over
			// 800 ms. With newY 0 and height 120, it runs from 120 to 0.
			view.mScroller.startScroll(0, view.newY + view.mPdRefreshLayoutHeight, 0,
					-view.mPdRefreshLayoutHeight, 800);
			view.invalidate();
			view.isLoading = false;
		});
	}
}
