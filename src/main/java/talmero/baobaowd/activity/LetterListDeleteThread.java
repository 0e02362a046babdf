/*
 * Deletes all letters exchanged with one person in the background. The constructor finds the other
 * party, run() calls DeleteUserAllLetter, and the finish runnable is then posted through the
 * Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.DeleteUserAllLetter;

final class LetterListDeleteThread extends Thread {
	final LetterListActivity activity;
	private Handler handler;
	Follower follower;
	User otherUser;
	ResultDTO response;

	public LetterListDeleteThread(LetterListActivity letterlistactivity, Follower follower1) {
		super();
		handler = new Handler();
		activity = letterlistactivity;
		follower = follower1;
		otherUser = follower.getToUser();
		// For example, with current uid 7: user 7 and toUser 9 gives otherUser 9, and user 9 and
		// toUser 7 also gives 9.
		if (otherUser.getUid().equals(activity.mUser.getUid()))
			otherUser = follower.getUser();
	}

	public final void run() {
		DeleteUserAllLetter deleteuserallletter = new DeleteUserAllLetter(activity.mUser.getUid(), activity.mUser.getToken(),otherUser.getUid());
		response = deleteuserallletter.postConnect();
		handler.post(new LetterListDeleteFinishRunnable(this));
	}
}
