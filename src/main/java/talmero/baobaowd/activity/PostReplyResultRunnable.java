/*
 * Applies a reply result to TopicDetailActivity on the Handler's thread. It closes the progress
 * dialog first. On code "0" it takes the server's seqId, credits any coins, time-stamps the post,
 * stores it locally, appends it, and resets the input area. The codes "-1020" and "-403", and
 * every other result, each show their own toast. The send control is re-enabled on every path.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AnswerResult;
import talmero.baobaowd.data.User;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.PostHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

final class PostReplyResultRunnable implements Runnable {
	final PostReplyThread thread;

	PostReplyResultRunnable(PostReplyThread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
		// A null result skips every code check and ends in the generic failure toast.
		if (thread.result != null && thread.result.getCode().equals("0")) {
			AnswerResult answerResult = GsonHelper.gsonToObj(
					thread.result.getResult(), AnswerResult.class);
			// When answerResult is null, the seqId and coin steps are skipped, but the post is
			// still stored and shown below.
			if (answerResult != null) {
				thread.post.setSeqId(answerResult.getSeqId());
				// Positive coins show the server's notice and are added to the cached user's
				// balance; for example, 10 held plus 5 earned saves 15. Otherwise the plain
				// success toast is shown.
				if (answerResult.getCoins() > 0) {
					Toast.makeText(thread.activity,
							answerResult.getNoticeMsg(),
							Toast.LENGTH_SHORT).show();
					User user = UserHelper.getUser();
					int userCoins = user.getCoins();
					user.setCoins(answerResult.getCoins() + userCoins);
					UserHelper.setUser(user);
				} else {
					ToastHelper.toastShow(
							thread.activity,
							thread.activity.getString(R.string.topic_reply_succ));
				}
			}

			// The post time comes from the device clock, to the second, not from the server.
			String dateTime = DateHelper.getTextByDate(new Date(),
					"yyyy-MM-dd HH:mm:ss");
			thread.post.setPostTime(dateTime);
			// The post is stored locally under the topic id before it is added to the visible
			// list.
			PostHelper.addPost(thread.activity,
							thread.post, thread.activity.mTopicId);

			thread.activity.mPostList.add(thread.post);
			// The comment count is raised by one locally, and the header shows it as the reply
			// label followed by the count in parentheses.
			thread.activity.mTopic.setCommentCount(thread.activity.mTopic
					.getCommentCount() + 1);
			thread.activity.mReplyCountTv.setText(thread.activity
					.getString(R.string.topic_reply)
					+ "(" + thread.activity.mTopic.getCommentCount() + ")");
			thread.activity.mTopicReplyAdapter.notifyDataSetChanged();
			thread.activity.mNoDataLayout.setVisibility(View.GONE);
			thread.activity.mReplyCountLayout.setVisibility(View.VISIBLE);
			// These steps reset the composer: they hide the expression panel, clear the text, drop
			// any attached file path and restore the default button image.
			thread.activity.mExpressionLayout.setVisibility(View.GONE);
			thread.activity.mEditText.setText("");
			thread.activity.mFilePath = null;
			thread.activity.mImgIv
					.setImageResource(R.drawable.expression_bt_bg);
			// Scrolls to the last row, which is the reply just appended; the size check guards the
			// size()-1 index.
			if (thread.activity.mPostList.size() > 0) {
				thread.activity.mListView.setSelection(thread.activity.mPostList.size()-1);
			}
			// Drafts of type 4 are deleted only after a successful reply.
			DraftsHelper.deleteDraftsByType(thread.activity, 4);
		} else if (thread.result != null
				&& thread.result.getCode().equals("-1020")) {
			Toast.makeText(thread.activity,
					thread.activity.getString(R.string.topic_sticky_topic),
					Toast.LENGTH_SHORT).show();
		} else if (thread.result != null
				&& thread.result.getCode().equals("-403")) {
			Toast.makeText(thread.activity,
					thread.activity.getString(R.string.topic_reply_none_points),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(thread.activity,
					thread.activity.getString(R.string.topic_reply_fail),
					Toast.LENGTH_SHORT).show();
		}
		// This runs on every branch, so the user can send again after a failure.
		thread.activity.mSendLayout.setEnabled(true);
	}
}
