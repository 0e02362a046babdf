/*
 * Starts loading more news feeds when the list asks for them. It passes the helper's current max
 * sequence id, so FeedsResultTask takes the load-more branch unless that id is 0.
 */
package talmero.baobaowd.adapter;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class NewsLoadMoreListener implements CustomListView.OnLoadMoreListener {
	NewsLoadMoreListener(KindNewsPagerViewHelper kindnewspagerviewhelper)
	{
		helper = kindnewspagerviewhelper;
	}
	
	@Override
	public void onLoadMore() {
		if (NetworkStatus.getNetWorkStatus(helper.mContext) > 0) {
			long maxSeqId = helper.getMaxSeqId();
			new FeedsLoadThread(helper, maxSeqId).start();
		} else {

			Toast.makeText(helper.mContext, helper.mContext.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			
			// No result task will run in this branch, so the footer must be released here or it
			// stays in its loading state.
			helper.mListView.onLoadMoreComplete();
		}
	}
	
	final KindNewsPagerViewHelper helper;
}
