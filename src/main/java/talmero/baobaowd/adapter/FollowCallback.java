/*
 * Runs on the handler thread after a follow or unfollow request finishes, reading the outcome from
 * the FollowThread it holds. On success it updates the in-memory follow map and the stored follow
 * list, shows a toast and redraws the rank list. On a null result or a code other than "0", it
 * only shows the matching failure toast.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

final class FollowCallback implements Runnable {

	final FollowThread task;

	FollowCallback(FollowThread task) {

		this.task = task;
	}

	public final void run() {

		if (task.result != null && task.result.getCode().equals("0")) {

			if (task.follow) {

				// Storing the key keeps RankFollowClickListener's containsKey check in step, so
				// the next tap on this user sends an unfollow.
				UserHelper.putByKey(task.userId, (byte)1);
				AttentionUserHelper
						.addAttentionUser(task.adapter.mContext,
								new AttentionUser(task.userId,
										(byte)1));

				ToastHelper.toastShow(task.adapter.mContext,
						task.adapter.mContext.getString(R.string.attention_success));
			} else {

				UserHelper.removeByKey(task.userId);
				AttentionUserHelper.deleteAttentionUser(
						task.adapter.mContext, task.userId);
				ToastHelper.toastShow(task.adapter.mContext,
						task.adapter.mContext.getString(R.string.attention_del_success));
			}

			task.adapter.notifyDataSetChanged();
		} else {

			if (task.follow) {

				ToastHelper.toastShow(task.adapter.mContext,
						task.adapter.mContext.getString(R.string.attention_failure));
			} else {

				ToastHelper
						.toastShow(task.adapter.mContext,
								task.adapter.mContext.getString(R.string.attention_del_failure));
			}
		}
	}
}
