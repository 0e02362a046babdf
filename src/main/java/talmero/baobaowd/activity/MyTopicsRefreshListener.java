/*
 * Handles pull-to-refresh on the topics list: with a network it starts a background reload,
 * otherwise it shows a toast and ends the refreshing state.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

/**
 * 刷新监听
 *
 */
final class MyTopicsRefreshListener implements OnRefreshListener {

    final MyTopicsActivity activity;

    MyTopicsRefreshListener(MyTopicsActivity mytopicsactivity) {
        activity = mytopicsactivity;
    }

    @Override
    public final void onRefresh() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            // Max sequence id 0 with refresh=true requests the newest page and makes the result
            // runnable close the refresh indicator.
            new MyTopicsLoadThread(activity, 0, true)
                    .start();
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.notice_check_network),
                    Toast.LENGTH_SHORT).show();
            activity.mListView.onRefreshComplete();
        }
    }
}
