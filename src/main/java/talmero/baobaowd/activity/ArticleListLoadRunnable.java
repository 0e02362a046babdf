/*
 * Once an article list fetch has returned, parses its result into the loader's article list,
 * refreshes the activity's list and empty-data state, then ends the list view's refresh or
 * load-more animation.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;

final class ArticleListLoadRunnable implements Runnable {
    final ArticleFavsLoadThread loader;

    ArticleListLoadRunnable(ArticleFavsLoadThread traceListLoadThread) {
        loader = traceListLoadThread;
    }

    public final void run() {
        if (loader.result != null && loader.result.getCode().equals("0")) {
            loader.articles = GsonHelper.gsonToObj(loader.result.getResult(), new ArticleListTypeToken(this));
            loader.activity.refreshArticleList(loader.articles, loader.isRefresh);
            loader.activity.noDataStatus(loader.articles);
        }
        // Runs whether or not a list was parsed, so a failed fetch still stops the list's refresh
        // or load-more indicator.
        if (loader.isRefresh) {
            loader.activity.mListView.onRefreshComplete();
        } else {
            loader.activity.mListView.onLoadMoreComplete();
        }
    }
}
