/*
 * Runs after TopicsLoadThread fetches topics: if the fragment is attached and the activity still
 * shows order type 3, it parses and displays a successful result, then ends the refresh or
 * load-more state.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.gson.GsonHelper;

final class TopicsLoadCallback implements Runnable {
    final TopicsLoadThread task;

    TopicsLoadCallback(TopicsLoadThread task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.fragment.getActivity() != null && ((NewTopicsActivity) this.task.fragment.getActivity()).getOrderType() == 3) {
            if (this.task.result != null && this.task.result.getCode().equals("0")) {
                this.task.topics = GsonHelper.gsonToObj(this.task.result.getResult(), new TopicsTypeToken(this));
                this.task.fragment.noDataStatus(this.task.topics);
                this.task.fragment.refreshTopic(this.task.topics, this.task.loadType, 3);
            }

            // loadType 0 means a refresh and anything else a load-more; this state ends even when
            // the fetch failed.
            if (this.task.loadType == 0) {
                this.task.fragment.mListView.onRefreshComplete();
            }
            else {
                this.task.fragment.mListView.onLoadMoreComplete();
            }
        }
    }
}
