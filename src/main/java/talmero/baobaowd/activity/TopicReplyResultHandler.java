/*
 * Applies a finished TopicReplyLoader request. On code "0" it parses the posts and stores them,
 * replacing the old ones on refresh or appending on load-more. It then redraws the list when the
 * same tab is still shown. On a refresh it also records the first post's seqId as the stored post
 * max seq id, zeroes the new-post counter and sends the main refresh broadcast with 8, all before
 * redrawing.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.PostHelper;

final class TopicReplyResultHandler implements Runnable
{
    final TopicReplyLoader task;

    TopicReplyResultHandler(TopicReplyLoader task) {
        this.task = task;
    }

    @Override
    public void run()
    {
        if (task.result != null && task.result.getCode().equals("0")) {
            task.posts = GsonHelper.gsonToObj(task.result.getResult(),
                    new PostListType(this));
            if (!task.loadMore) {
                PostHelper.deleteReceivePosts(task.activity);
            }
            PostHelper.addReceivePostsList(task.activity, task.posts);

            final int type = task.activity.getType();
            if (task.loadMore) { // 点击加载更多
                if (type == task.type) { // 仍停留在本页时才刷新列表
                    task.activity.refreshTopicReply(task.posts, false);
                }
            } else { // 主动刷新
                // A null or empty page leaves the stored max seq id unchanged. Otherwise the
                // element at index 0 is used, not the largest value: posts with seqIds 57 and 50
                // store 57.
                if (null != task.posts && task.posts.size() > 0) {
                    LightDBHelper.setPostMaxSeqId(task.activity, task.posts.get(0).getSeqId());
                }
                LightDBHelper.setNewPostCount(task.activity, 0);
                BroadCastHelper.sendRefreshMainBroadcast(task.activity, (byte) 8);
                if (type == task.type) {
                    task.activity.refreshTopicReply(task.posts, true);
                }
            }
            task.activity.refreshLoadMore(task.posts);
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
