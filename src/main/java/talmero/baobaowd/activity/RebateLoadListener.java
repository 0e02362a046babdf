/*
 * Drives the paged rebate-record list. Load-more asks the activity for the next page number, and
 * refresh reuses the static load with page 1. load fetches on a background thread and applies the
 * result on the UI thread through a Handler made by the caller. Shared state on RebateActivity is
 * mApplyList, its adapter and mListView, whose refresh or load-more indicator is ended on every
 * path.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.data.YcoinPay;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetApplyList;
import talmero.baobaowd.util.NetworkStatus;

import java.util.List;

/**
 * Loading more fetches the next page of rebate records (20 per page).
 */
final class RebateLoadListener implements CustomListView.OnLoadMoreListener {
	final RebateActivity activity;

	RebateLoadListener(RebateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Offline no thread starts, so the load-more indicator is ended here instead.
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			load(activity, activity.getNextPage());
		} else {
			Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			activity.mListView.onLoadMoreComplete();
		}
	}

	/**
	 * Fetches one page off the UI thread (must be called on it). Page 1 replaces the list, any
	 * other page is appended; the matching list indicator is ended even when the request failed.
	 */
	static void load(final RebateActivity activity, final int page) {
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new GetApplyList(activity.mUser.getUid(), activity.mUser.getToken(), page, 20)
						.getConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && result.getCode().equals("0")) {
							List<YcoinPay> list = GsonHelper.gsonToObj(result.getResult(),
									new TypeToken<List<YcoinPay>>() {});
							// Page 1 clears the rows only after a successful response, so a failed
							// refresh keeps the old rows visible.
							if (page == 1) {
								activity.mApplyList.clear();
							}
							if (list != null) {
								activity.mApplyList.addAll(list);
							}
							activity.mExchangeRecordAdapter.notifyDataSetChanged();
							// noDataStatus gets the parsed page itself, which may be null, not the
							// accumulated list.
							activity.noDataStatus(list);
						}
						if (page == 1) {
							activity.mListView.onRefreshComplete();
						} else {
							activity.mListView.onLoadMoreComplete();
						}
					}
				});
			}
		}.start();
	}
}
