/*
 * Runs on the UI thread after a replies load, parsing a successful result into posts, updating the
 * activity's list and empty state, then ending the list's refresh or load-more indicator.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class MyTopicReplysResultRunnable implements Runnable {
    final MyTopicReplysLoadThread loadThread;

    MyTopicReplysResultRunnable(MyTopicReplysLoadThread newtopicsactivity1) {
        loadThread = newtopicsactivity1;

    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // Only code "0" counts as success; a null result or any other code leaves the list
        // unchanged.
        if (loadThread.result != null && loadThread.result.getCode().equals("0")) {
            loadThread.posts = GsonHelper.gsonToObj(loadThread.result.getResult(),
                    new MyTopicReplysListTypeToken(this));
            loadThread.activity.refreshPostList(loadThread.posts, loadThread.refresh);
            loadThread.activity.noDataStatus(loadThread.posts);
        }
        // The indicator is closed whatever the outcome, choosing refresh or load-more from the
        // flag the thread was started with.
        if (loadThread.refresh) {
            loadThread.activity.mListView.onRefreshComplete();
        } else {
            loadThread.activity.mListView.onLoadMoreComplete();
        }
    }
}
