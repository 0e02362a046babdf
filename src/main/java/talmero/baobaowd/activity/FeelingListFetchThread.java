/*
 * Loads a page of feeling entries for WeatherMoodActivity on a worker thread and posts
 * FeelingListResultRunnable through a Handler. A seqId of 0 marks a first load: it shows a
 * progress dialog here and makes the result replace the list instead of appending to it.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFeelingList;
import talmero.baobaowd.util.DialogHelper;

final class FeelingListFetchThread extends Thread {
	final WeatherMoodActivity activity;

	public FeelingListFetchThread(WeatherMoodActivity activity, long seqId) {
		this.activity = activity;
		this.seqId = seqId;

		// Only a first load shows a dialog; load-more fetches create none.
		if (seqId == 0) {
			activity.mProgressDialog = DialogHelper.showProgressDialog(activity,
					activity.getString(R.string.tips_loading));
		}
	}

	long seqId;
	/**
	 * pageIndex is always 0, so paging is driven by seqId alone.
	 */
	int pageIndex = 0;
	ResultDTO response;
	private Handler handler = new Handler();

	@Override
	public final void run() {
		GetFeelingList getFeelingList = new GetFeelingList(activity,
				activity.mUser.getUid(), activity.mUser.getToken(), pageIndex,
				seqId);
		response = getFeelingList.getConnect();
		handler.post(new FeelingListResultRunnable(this));
	}
}
