/*
 * Handles the load-more request for the favourite-articles list. With a network it starts a
 * background load below the activity's smallest loaded sequence id; without one it shows a
 * no-network toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class ArticleFavsLoadMoreListener implements CustomListView.OnLoadMoreListener {

	private final ArticleFavsActivity activity;

	ArticleFavsLoadMoreListener(ArticleFavsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if(NetworkStatus.getNetWorkStatus(activity) > 0){
			long minSeqId = activity.getMinSeqId();
			new ArticleFavsLoadThread(activity, minSeqId, false).start();
		}else{
			Toast.makeText(activity, activity.getString(R.string.noNetWork), Toast.LENGTH_SHORT).show();
			// No load thread is started on this path, so the list's load-more state is ended here.
			activity.mListView.onLoadMoreComplete();
		}		
	}
}
