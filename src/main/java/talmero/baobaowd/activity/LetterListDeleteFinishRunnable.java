/*
 * UI-thread completion of deleting a conversation. On code "0" it removes the follower and the
 * mails between the two users from local storage, then removes the row and refreshes the adapter.
 * Any other outcome shows a failure toast.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.util.FollowerHelper;
import talmero.baobaowd.util.MailHelper;
import talmero.baobaowd.util.ToastHelper;

final class LetterListDeleteFinishRunnable implements Runnable {
	final LetterListDeleteThread owner;

	LetterListDeleteFinishRunnable(LetterListDeleteThread letterlistdeletethread) {
		super();
		owner = letterlistdeletethread;
	}

	public final void run() {
		if (owner.response != null && owner.response.getCode().equals("0")) {
			FollowerHelper.deleteFollower(owner.activity, owner.follower);
			// Mails are matched by both uids, the current user's and the other party's.
			MailHelper.deleteMailsByUid(owner.activity,
					owner.activity.mUser.getUid(), owner.otherUser.getUid());
		}
		if (owner.response != null && owner.response.getCode().equals("0")) {
			owner.activity.mList.remove(owner.follower);
			owner.activity.mLetterListAdapter.notifyDataSetChanged();
		} else {
			ToastHelper.toastShow(owner.activity,
					owner.activity.getString(R.string.deletefailed));
		}
	}
}
