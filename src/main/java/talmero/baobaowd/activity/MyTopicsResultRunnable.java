/*
 * Runs on the UI thread after a topics load, parsing a successful result into topics, updating the
 * activity's list and empty state, then ending the list's refresh or load-more indicator.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class MyTopicsResultRunnable implements Runnable {
    final MyTopicsLoadThread loadThread;

    MyTopicsResultRunnable(MyTopicsLoadThread newtopicsactivity1) {
        loadThread = newtopicsactivity1;

    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // Only code "0" counts as success; a null result or any other code leaves the list as it
        // was.
        if (loadThread.result != null && loadThread.result.getCode().equals("0")) {
            loadThread.topics = GsonHelper.gsonToObj(loadThread.result.getResult(),
                    new MyTopicsListTypeToken(this));
            loadThread.activity.refreshTopicList(loadThread.topics, loadThread.refresh);
            loadThread.activity.noDataStatus(loadThread.topics);
        }
        // The indicator is closed whatever the outcome, using the flag the thread was started
        // with.
        if (loadThread.refresh) {
            loadThread.activity.mListView.onRefreshComplete();
        } else {
            loadThread.activity.mListView.onLoadMoreComplete();
        }
    }
}
