/*
 * Pull-to-refresh handler for the subject list that loads the newest subjects only when a network
 * is present.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.XListView.IXListViewListener;
import talmero.baobaowd.util.NetworkStatus;

/**
 * 专题页刷新事件
 * 
 */
final class SubjectRefreshListener implements IXListViewListener {

	/**
	 * 专题页刷新事件
	 * 
	 * @param aActivity--
	 *            SubjectActivity对象
	 */
	SubjectRefreshListener(SubjectActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onRefresh() {
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			activity.getNew();
		} else {
			Toast.makeText(activity, activity.getString(R.string.comment_error_no_network), Toast.LENGTH_SHORT)
					.show();
			// Without a network, onLoad still ends the refresh state, so the header does not stay
			// in refreshing mode.
			activity.onLoad();
		}
	}

	/**
	 * Empty here; SubjectScrollListener starts paging once the list reaches its end.
	 */
	@Override
	public void onLoadMore() {
	}

	/** 专题activity对象*/
	final SubjectActivity activity;
}
