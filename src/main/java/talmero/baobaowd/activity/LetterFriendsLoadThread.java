/*
 * Fetches one page of the current user's followed accounts in the background. It calls
 * GetAttentions with the user's uid twice, page size 20 and the seqId cursor, then posts
 * LetterFriendsLoadFinishRunnable through a Handler created on the constructing thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetAttentions;

import java.util.List;

final class LetterFriendsLoadThread extends Thread {
	final LetterFriendsActivity activity;
	private Handler handler;
	private int pageSize;
	/**
	 * LetterFriendsLoadFinishRunnable reads seqId 0 as a refresh and any other value as load-more.
	 */
	long seqId;
	ResultDTO response;
	List<Follower> followers;

	public LetterFriendsLoadThread(LetterFriendsActivity letterfriendsactivity, long l) {
		super();
		handler = new Handler();
		pageSize = 20;
		activity = letterfriendsactivity;
		seqId = l;
	}

	public final void run() {
		GetAttentions getattentions = new GetAttentions(activity.mUser.getUid(), activity.mUser.getToken(), activity.mUser
						.getUid(), pageSize, seqId);
		response = getattentions.getConnect();
		handler.post(new LetterFriendsLoadFinishRunnable(this));
	}
}
