/*
 * Handles the topics list's load-more gesture: with a network it starts a background load from the
 * activity's current max sequence id, otherwise it shows a toast and ends the loading state.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

/**
 * 加载更多监听
 *
 */
final class MyTopicsLoadMoreListener implements OnLoadMoreListener {

    final MyTopicsActivity activity;

    MyTopicsLoadMoreListener(MyTopicsActivity mytopicsactivity) {
        activity = mytopicsactivity;
    }

    @Override
    public final void onLoadMore() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            long maxseqid = activity.getMaxSeqId();
            // refresh=false makes the result runnable close load-more instead of refresh.
            new MyTopicsLoadThread(activity, maxseqid, false).start();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.notice_check_network),
                    Toast.LENGTH_SHORT).show();
            // With no thread started, this call is what ends the list's loading state.
            activity.mListView.onLoadMoreComplete();
        }
    }
}
