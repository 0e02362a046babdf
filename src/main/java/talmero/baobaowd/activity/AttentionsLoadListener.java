/*
 * Passes getSeqId() to AttentionsRefreshListener.load. load appends the page and ends the
 * load-more indicator only when that value is non-zero; a value of 0 would be treated as a
 * refresh.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.defineview.xlistview.CustomListView;

/**
 * Load-more of the follow list: fetches the page after the last row's seqId.
 */
final class AttentionsLoadListener implements CustomListView.OnLoadMoreListener {
	final AttentionsActivity activity;

	AttentionsLoadListener(AttentionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		AttentionsRefreshListener.load(activity, activity.getSeqId());
	}
}
