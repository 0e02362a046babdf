/*
 * Loads pages of the follow list for AttentionsActivity, with seqId as the only switch. A seqId of
 * 0 means refresh, which replaces the list and ends the pull indicator. Any other value means load
 * more, which appends rows and ends the load-more indicator. The request runs on a new thread, and
 * the reply is applied through a handler created on the calling thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetAttentions;
import talmero.baobaowd.util.NetworkStatus;

import java.util.List;

/**
 * Pull-to-refresh of the follow list: reloads the first page (seqId 0). load() also serves
 * AttentionsLoadListener, which passes the last row's seqId.
 */
final class AttentionsRefreshListener implements CustomListView.OnRefreshListener {
	final AttentionsActivity activity;

	AttentionsRefreshListener(AttentionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		load(activity, 0);
	}

	/**
	 * Fetches 20 followed users after seqId; seqId 0 replaces the list, any other value appends.
	 * The matching indicator is ended in every case.
	 */
	static void load(final AttentionsActivity activity, final long seqId) {
		// Without a network the indicator is still ended, or the list would keep showing its
		// progress state.
		if (NetworkStatus.getNetWorkStatus(activity) <= 0) {
			Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			complete(activity, seqId);
			return;
		}
		// Created before the thread starts, so it binds to the caller's thread, which must have a
		// looper.
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new GetAttentions(activity.mUser.getUid(), activity.mUser.getToken(),
						activity.mOtherUser.getUid(), 20, seqId).getConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && "0".equals(result.getCode())) {
							List<Follower> list = GsonHelper.gsonToObj(result.getResult(), new TypeToken<List<Follower>>() {
							});
							activity.refreshFollowList(list, seqId == 0);
							// Receives the same parsed list that was just passed to
							// refreshFollowList.
							activity.noDataStatus(list);
						}
						// Runs whether or not the request succeeded; a failed reply shows no
						// message.
						complete(activity, seqId);
					}
				});
			}
		}.start();
	}

	private static void complete(AttentionsActivity activity, long seqId) {
		if (seqId == 0) {
			activity.mListView.onRefreshComplete();
		} else {
			activity.mListView.onLoadMoreComplete();
		}
	}
}
