/*
 * Applies a finished ReplyLoader request. On code "0" it parses the answers and adds them through
 * AnswerHelper, then redraws the list when the same tab is still shown. On a refresh it also
 * zeroes the new-reply counter and sends the main refresh broadcast with 8.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class ReplyResultHandler implements Runnable
{
    final ReplyLoader task;

    ReplyResultHandler(ReplyLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.result != null) {
            if (task.result.getCode().equals("0")) {
                task.answers = GsonHelper.gsonToObj(task.result.getResult(),
                        new ReplyListType(this));

                // Unlike the other message handlers here, a refresh deletes no stored rows.
                // Instead it calls changeOtherReplyMeAnswersNo before the new page is added.
                if (!task.loadMore) {
                    AnswerHelper.changeOtherReplyMeAnswersNo(task.activity);
                }
                AnswerHelper.addOtherReplyMeList(task.activity, task.answers);
                // The page is stored whatever tab is visible; only the redraw depends on this
                // value.
                final int type = task.activity.getType();

                if (task.loadMore) { // 点击加载更多
                    if (type == task.type) { // 仍停留在本页时才刷新列表
                        task.activity.refreshReply(task.answers, false);
                    }
                } else { // 主动刷新
                    if (type == task.type) {
                        task.activity.refreshReply(task.answers, true);
                    }
                    LightDBHelper.setNewReplyCount(task.activity, 0);
                    BroadCastHelper.sendRefreshMainBroadcast(task.activity, (byte) 8);
                }

                task.activity.refreshLoadMore(task.answers);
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
