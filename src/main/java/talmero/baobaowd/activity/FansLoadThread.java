/*
 * Background thread that fetches one page of up to pageSize followers of mOtherUser for seqId,
 * using the current user's uid and token. It keeps the reply in response and posts
 * FansLoadCallback to the UI thread, which fills fans.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFans;

import java.util.List;

final class FansLoadThread extends Thread {
	FansActivity activity;
	long seqId;
	ResultDTO response;
	List<Follower> fans;
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds this object, so the
	 * thread must be created on the UI thread.
	 */
	private Handler handler = new Handler();
	private int pageSize = 20;

	public FansLoadThread(FansActivity followActivity, long seqId) {
		super();
		this.activity = followActivity;
		this.seqId = seqId;
	}
	
	@Override
	public void run() {
		GetFans getFans = new GetFans(activity.mUser.getUid(),
				activity.mUser.getToken(), activity.mOtherUser.getUid(), pageSize, seqId);
		response = getFans.getConnect();
		handler.post(new FansLoadCallback(this));
	}
}
