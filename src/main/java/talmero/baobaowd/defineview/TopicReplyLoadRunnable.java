/*
 * Applies one page of topic replies on the UI thread after PageLoadTask fetches it. The page is
 * used only if the result code is "0" and the activity's isGetLzTopicReply still equals the task's
 * lzOnly. Then it parses the posts, updates the reply count, page bookkeeping and local store, and
 * asks the activity to reload its replies. Finally it scrolls the refresh layout back according to
 * isRefresh and clears the loading flag.
 */
package talmero.baobaowd.defineview;

import android.view.View;

import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.PostHelper;

final class TopicReplyLoadRunnable implements Runnable {
	final PageLoadTask loader;

	TopicReplyLoadRunnable(PageLoadTask pagelaodtask) {
		loader = pagelaodtask;
	}

	public final void run() {
		boolean flag = ((TopicDetailActivity) loader.view.mContext)
				.isGetLzTopicReply();
		// The lzOnly comparison discards a page fetched under a different setting from the one the
		// activity now reports.
		if (loader.result != null && loader.result.getCode().equals("0") && flag == loader.lzOnly) {
			loader.posts = GsonHelper.gsonToObj(
					loader.result.getResult(), new PostListTypeToken(this));
			if (loader.posts != null && loader.posts.size() > 0) {
				((TopicDetailActivity)loader.view.mContext).setReplyCount(loader.posts.size());
				// Only a non-refresh load moves the begin page, while every successful load sets
				// the current page.
				if (!loader.isRefresh)
					((TopicDetailActivity) loader.view.mContext)
							.setBeginShowPage(loader.page);
				((TopicDetailActivity) loader.view.mContext)
						.setCurPage(loader.page);
				// Page 1 also marks the first page as loaded.
				if (loader.page == 1) {
					((TopicDetailActivity) loader.view.mContext)
							.setFirstPageLoad(true);
				}
				PostHelper.addPostsList(loader.view.mContext, loader.posts, loader.order);
			} else {
				((TopicDetailActivity)loader.view.mContext).setReplyCount(0);
			}
		}
		// This reload runs even when the fetch failed or returned no posts, as long as the setting
		// still matches.
		if (flag == loader.lzOnly) {
			((TopicDetailActivity) loader.view.mContext).getAllTopicReply();
		}

		// A refresh scrolls from newY + height back to newY. Otherwise the scroll goes from newY -
		// height forward to newY and the progress bar is hidden.
		if (loader.isRefresh) {
			loader.view.mScroller.startScroll(0,
					loader.view.newY + loader.view.mPdRefreshLayoutHeight, 0,
					-loader.view.mPdRefreshLayoutHeight, 800);
		} else {
			loader.view.mScroller.startScroll(0,
					loader.view.newY - loader.view.mPdRefreshLayoutHeight, 0,
					loader.view.mPdRefreshLayoutHeight, 800);

			loader.view.mPdProgressBar.setVisibility(View.GONE);
		}
		loader.view.invalidate();
		// Cleared last and in every case, so the view never stays stuck in the loading state.
		loader.view.isLoading = false;
	}
}
