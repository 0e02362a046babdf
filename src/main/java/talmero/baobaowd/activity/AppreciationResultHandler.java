/*
 * Applies a finished AppreciationLoader request. On code "0" it parses the page and stores it,
 * then redraws the list when the same tab is still shown. On a refresh it also zeroes the
 * new-appreciation counter and sends the main refresh broadcast with 8.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AppreciationHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class AppreciationResultHandler implements Runnable
{
    final AppreciationLoader task;

    AppreciationResultHandler(AppreciationLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.result != null) {
            if (task.result.getCode().equals("0")) {
                task.appreciations = GsonHelper.gsonToObj(task.result.getResult(),
                        new AppreciationListType(this));
                // A refresh deletes every stored appreciation first, so the store then holds only
                // this page. Load-more keeps the existing rows and appends.
                if (!task.loadMore) {
                    AppreciationHelper.deleteAppreciations(task.activity);
                }
                AppreciationHelper.addAppreciationList(task.activity, task.appreciations);
                // The stored rows are updated even if the user has switched tabs, because only the
                // redraw depends on this value.
                final int type = task.activity.getType();

                if (task.loadMore) { // 点击加载更多
                    if (type == task.type) { // 仍停留在本页时才刷新列表
                        task.activity.refreshAppreciation(task.appreciations, false);
                    }


                } else { // 主动刷新

                    if (type == task.type) {
                        task.activity.refreshAppreciation(task.appreciations, true);
                    }
                    LightDBHelper.setNewAppreciationCount(task.activity, 0);
                    BroadCastHelper.sendRefreshMainBroadcast(task.activity, (byte) 8);
                }
                task.activity.refreshLoadMore(task.appreciations);
            }
        }
        // Runs for every outcome, including a null result or an error code, so the list's refresh
        // or load-more state always ends.
        if (task.loadMore) {
            task.activity.mListView.onLoadMoreComplete();
        } else {
            task.activity.mListView.onRefreshComplete();
        }
    }
}
