/*
 * Applies a finished SystemMsgLoader request. On code "0" it parses the messages and stores them,
 * then redraws the list when the same tab is still shown. On a refresh it also zeroes the
 * system-message counter and sends the main refresh broadcast with 8.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.SystemMsgHelper;

final class SystemMsgResultHandler implements Runnable
{
    final SystemMsgLoader task;

    SystemMsgResultHandler(SystemMsgLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.result != null) {
            if (task.result.getCode().equals("0")) {
                task.messages = GsonHelper.gsonToObj(task.result.getResult(),
                        new MessageListType(this));

                // A refresh deletes every stored system message first, so the store then holds
                // only this page. Load-more appends to the existing rows.
                if (!task.loadMore) {
                    SystemMsgHelper.deleteAll(task.activity);
                }
                SystemMsgHelper.addMessageList(task.activity, task.messages);
                
                // Messages are stored regardless of the visible tab; only the redraw depends on
                // this value.
                final int type = task.activity.getType();

                if (task.loadMore) { // 点击加载更多
                    if (type == task.type) { // 仍停留在本页时才刷新列表
                        task.activity.refreshSystemMsg(task.messages, false);
                    }
                } else { // 主动刷新
                    if (type == task.type) {
                        task.activity.refreshSystemMsg(task.messages, true);
                    }
                    LightDBHelper.setSystemMsgCount(task.activity, 0);
                    BroadCastHelper.sendRefreshMainBroadcast(task.activity, (byte) 8);
                }
                task.activity.refreshLoadMore(task.messages);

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
