/*
 * Applies a loaded page of topic replies to TopicDetailActivity after TopicReplyThread finishes.
 * It closes whichever dialog is open. The posts are parsed and applied only when the code is "0"
 * and lzOnly still equals the activity's current getLzTopicReply. Then it updates the count and
 * page state and replaces the topic's locally stored posts. A response for a filter mode the user
 * has since left is ignored.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.PostHelper;

final class ReplyListLoadRunnable implements Runnable {
	final TopicReplyThread loader;

	ReplyListLoadRunnable(TopicReplyThread loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		// mDialog takes priority over mProgressDialog. It is nulled after cancel, so later loads
		// fall through to mProgressDialog.
		if (loader.activity.mDialog != null) {
			loader.activity.mDialog.cancel();
			loader.activity.mDialog = null;
		} else if (loader.activity.mProgressDialog != null) {
			DialogHelper.cancelProgressDialog(loader.activity.mProgressDialog);
		}

		if (loader.result != null
				&& loader.result.getCode().equals("0")
				&& loader.lzOnly == loader.activity.getLzTopicReply) {

			loader.posts = GsonHelper.gsonToObj(loader.result.getResult(),
					new PostListTypeToken(this));

			// The topic's local posts are deleted and then re-added, so the store holds only this
			// page.
			if (loader.posts != null && loader.posts.size() > 0) {
				loader.activity.setReplyCount(loader.posts.size());
				loader.activity.setCurPage(loader.page);
				loader.activity.setBeginShowPage(loader.page);
				loader.activity.mTopicReplyAdapter
						.setShowLz(loader.lzOnly);

				// isFirstPageLoad is true only when page 1 was loaded.
				if (loader.page == 1) {
					loader.activity.isFirstPageLoad = true;
				} else {
					loader.activity.isFirstPageLoad = false;
				}
				PostHelper.deletePostsByTopicId(loader.activity,
						loader.topicId);
				PostHelper.addPostsList(loader.activity, loader.posts,
						loader.topicId);
			} else {
				// An empty or null page sets the count to zero and clears the topic's stored
				// posts.
				loader.activity.setReplyCount(0);
				PostHelper.deletePostsByTopicId(loader.activity,
						loader.topicId);
			}
		}

		// For a matching mode, refreshNew runs even after a failed response; it then receives
		// whatever loader.posts already held, because nothing was assigned here.
		if (loader.lzOnly == loader.activity.getLzTopicReply) {
			loader.activity.refreshNew(loader.posts);
		}
	}
}
