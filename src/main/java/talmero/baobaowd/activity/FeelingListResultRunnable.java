/*
 * Merges a fetched page of feelings into WeatherMoodActivity's list on the Handler's thread.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.Feelings;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class FeelingListResultRunnable implements Runnable {
	final FeelingListFetchThread task;

	FeelingListResultRunnable(FeelingListFetchThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// mProgressDialog can be null, or left over from an earlier call, because load-more
		// fetches create no dialog; cancel is only called when it is non-null.
		if (task.activity.mProgressDialog != null) {
			task.activity.mProgressDialog.cancel();
		}
		if (task.response != null && task.response.getCode().equals("0")) {
			@SuppressWarnings("unchecked")
			List<Feelings> feelingses = GsonHelper.gsonToObj(
					task.response.getResult(),
					new FeelingListTypeToken(this));
			if (feelingses != null && feelingses.size() > 0) {
				// A seqId of 0 is a first load, so old entries are dropped before the new ones are
				// added. An empty or null page leaves the list untouched.
				if (task.seqId == 0) {
					task.activity.mFeelingList.clear();
				}
				task.activity.mFeelingList.addAll(feelingses);
				task.activity.mFeelingsAdapter.notifyDataSetChanged();
			}

			// refreshLoadMore is called on every "0" response, even when the page is null or
			// empty.
			task.activity.refreshLoadMore(feelingses);
		}
	}
}
