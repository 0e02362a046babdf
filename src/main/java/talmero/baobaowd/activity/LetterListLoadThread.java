/*
 * Fetches conversations in the background through GetLetters, using page 0 and the lastMessageTime
 * cursor (0 on refresh). It then posts LetterListLoadFinishRunnable through a Handler created on
 * the constructing thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetLetters;

import java.util.List;

final class LetterListLoadThread extends Thread {
	final LetterListActivity activity;
	private Handler handler;
	private long lastMessageTime;
	private int pageNo;
	/**
	 * In the finish runnable, refresh decides whether local data is cleared, whether rows replace
	 * or extend the list, and which indicator stops.
	 */
	boolean refresh;
	ResultDTO response;
	List<Follower> followers;

	public LetterListLoadThread(LetterListActivity letterlistactivity, long l, boolean flag) {
		super();
		handler = new Handler();
		pageNo = 0;
		activity = letterlistactivity;
		lastMessageTime = l;
		refresh = flag;
	}

	public final void run() {
		GetLetters getletters = new GetLetters(activity.mUser.getUid(),
				activity.mUser.getToken(), pageNo, lastMessageTime);
		response = getletters.getConnect();
		handler.post(new LetterListLoadFinishRunnable(this));
	}
}
