/*
 * Calls GetOneQuestion with the user's uid, token and a count of 10 on a worker thread. It keeps
 * the reply in result, then posts an AdsRefreshTask to parse it.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetOneQuestion;

class AdsLoadThread extends Thread {
	ResultDTO result;
	final KindBoardPagerViewHelper helper;
	private Handler handler = new Handler();

	private int count = 10;

	public AdsLoadThread(KindBoardPagerViewHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void run() {
		GetOneQuestion one = new GetOneQuestion(helper.mUser.getUid(), helper.mUser.getToken(), count);
		result = one.getConnect();
		// The Handler belongs to the thread that created this object, so the refresh task runs
		// there and not on this worker thread.
		handler.post(new AdsRefreshTask(this));
	}

}
