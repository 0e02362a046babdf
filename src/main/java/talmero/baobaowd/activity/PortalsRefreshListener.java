/*
 * Pull-to-refresh and load-more of PortalsActivity share one loader, load, which fetches a page on
 * a background thread and applies it on the UI thread. A refresh also rewrites the local portal
 * store and ends the header; load-more only appends and ends the footer.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetPortals;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.PortalHelper;

import java.util.List;

/**
 * Pull-to-refresh of PortalsActivity: loads the first page of portals again (loadMode 0).
 */
final class PortalsRefreshListener implements CustomListView.OnRefreshListener {
	final PortalsActivity activity;

	PortalsRefreshListener(PortalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			// A refresh sends seqId 0, starting from the newest page.
			load(activity, 0L, (byte) 0);
		} else {
			Toast.makeText(activity, activity.getString(R.string.no_net_work_tip), Toast.LENGTH_SHORT).show();
			// Ends the header's refreshing state, since no request will end it.
			activity.mListView.onRefreshComplete();
		}
	}

	/**
	 * Fetches a page of portals off the UI thread (must be called on it). loadMode 0 is a refresh,
	 * which also replaces the stored portals; 1 appends the page after seqId. The list indicator is
	 * ended even when the request failed.
	 */
	static void load(final PortalsActivity activity, final long seqId, final byte loadMode) {
		// Built on the calling thread, which is why load must be called on the UI thread.
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				// Each request asks for 20 portals after seqId.
				final ResultDTO result = new GetPortals(activity.mUser.getUid(), activity.mUser.getToken(), loadMode,
						20, seqId).getConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && result.getCode().equals("0")) {
							List<Portal> portals = GsonHelper.gsonToObj(result.getResult(),
									new TypeToken<List<Portal>>() {});
							// Only a refresh wipes and rewrites the store, so it holds the first
							// page; load-more pages are shown but not stored.
							if (loadMode == 0) {
								PortalHelper.deleteAll(activity);
								PortalHelper.addPortalList(activity, portals);
							}
							// loadMode goes on to refreshPortalList, and the page size to
							// refreshLoadMore.
							activity.refreshPortalList(portals, loadMode);
							activity.refreshLoadMore(portals);
						}
						// The indicator ended follows loadMode: the header for 0, the footer for
						// 1.
						if (loadMode == 0) {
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
