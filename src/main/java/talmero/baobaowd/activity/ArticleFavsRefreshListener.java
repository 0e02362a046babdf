/*
 * Handles a pull-to-refresh on the favourites list. When a network is reported it starts
 * ArticleFavsLoadThread with 0L and true; otherwise it shows a no-network toast and ends the
 * refresh at once.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.NetworkStatus;

final class ArticleFavsRefreshListener implements CustomListView.OnRefreshListener {


    final ArticleFavsActivity activity;

    ArticleFavsRefreshListener(ArticleFavsActivity articlefavsactivity) {
        activity = articlefavsactivity;
    }

    public final void onRefresh() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            new ArticleFavsLoadThread(activity, 0L, true).start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            // No loader thread runs on this branch, so the list's refresh state is closed here
            // directly.
            activity.mListView.onRefreshComplete();
        }
    }
}
