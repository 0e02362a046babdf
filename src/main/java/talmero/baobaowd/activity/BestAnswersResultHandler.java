/*
 * Applies a finished BestAnswersLoader request. On code "0" it parses the accepted answers and
 * stores them, then redraws the list when the same tab is still shown. On a refresh it also zeroes
 * the best-answer counter and sends the main refresh broadcast with 8.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AcceptedAnswerHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class BestAnswersResultHandler implements Runnable
{
    final BestAnswersLoader task;

    BestAnswersResultHandler(BestAnswersLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.result != null) {
            if (task.result.getCode().equals("0")) {
                task.acceptedAnswers = GsonHelper.gsonToObj(task.result.getResult(),
                        new AcceptedAnswerListType(this));
                // A refresh deletes every stored accepted answer first, so the store then holds
                // only this page. Load-more appends to the existing rows.
                if (!task.loadMore) {
                    AcceptedAnswerHelper.deleteAcceptedAnswers(task.activity);
                }
                AcceptedAnswerHelper.addAcceptedAnswerList(task.activity, task.acceptedAnswers);
                // Storage above happens regardless of the visible tab; only the redraw is gated on
                // this value.
                final int type = task.activity.getType();

                if (task.loadMore) { // 点击加载更多
                    if (type == task.type) { // 仍停留在本页时才刷新列表
                        task.activity.refreshBest(task.acceptedAnswers, false);
                    }
                } else { // 主动刷新
                    if (type == task.type) {
                        task.activity.refreshBest(task.acceptedAnswers, true);
                    }
                    LightDBHelper.setBestAnswerCount(task.activity, 0);
                    BroadCastHelper.sendRefreshMainBroadcast(task.activity, (byte) 8);
                }
                task.activity.refreshLoadMore(task.acceptedAnswers);
            }
        }
        // Runs for every outcome, even a null result or a failure code, so the list's refresh or
        // load-more state always ends.
        if (task.loadMore) {
            task.activity.mListView.onLoadMoreComplete();
        } else {
            task.activity.mListView.onRefreshComplete();
        }
    }
}
