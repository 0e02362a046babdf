/*
 * UI-thread completion of a conversation list load. On code "0" with a non-empty result, a refresh
 * first clears the stored followers, saves the first follower's last mail id as the max seq id,
 * sets the new-mail count to 0 and sends a refresh broadcast with 8. The followers are then
 * stored, and the screen list is replaced on refresh or appended otherwise. The matching indicator
 * stops in every case.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.FollowerHelper;

final class LetterListLoadFinishRunnable implements Runnable {
	final LetterListLoadThread owner;

	LetterListLoadFinishRunnable(LetterListLoadThread letterlistloadthread) {
		super();
		owner = letterlistloadthread;
	}

	public final void run() {
		if (owner.response != null && owner.response.getCode().equals("0")) {
			owner.followers = GsonHelper.gsonToObj(
					owner.response.getResult(),
					new LetterListFollowerListTypeToken(this));
			if (owner.followers != null && owner.followers.size() > 0) {
				// Stored followers are cleared only when the server returned data, so an empty
				// refresh keeps the cached conversations.
				if (owner.refresh) {
					FollowerHelper.clearFollowers(owner.activity);
					LightDBHelper.setMailMaxSeqId(owner.activity,
							owner.followers.get(0).getLastMailId());
					LightDBHelper.setNewMailCount(
							owner.activity, 0);
					BroadCastHelper.sendRefreshMainBroadcast(owner.activity,
							(byte) 8);
				}
				FollowerHelper.addFollowerList(
						owner.activity, owner.followers);
			}
			// refreshFollower and refreshLoadMore are also called with an empty or null list, so
			// the screen can show an end or empty state.
			if (owner.refresh)
				(owner.activity).refreshFollower(owner.followers, true);
			else
				(owner.activity).refreshFollower(owner.followers, false);
			(owner.activity).refreshLoadMore(owner.followers);
		}
		if (owner.refresh)
			(owner.activity).mListView.onRefreshComplete();
		else
			(owner.activity).mListView.onLoadMoreComplete();
	}
}
