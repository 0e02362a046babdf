/*
 * Starts the loader for the active message tab when the list asks for more. It passes that tab's
 * current maximum sequence id from the activity, with loadMore set to true. Tabs 1, 2, 3, 4 and 6
 * map to appreciations, replies, best answers, system messages and topic replies. Any other mType
 * starts nothing. Without a network it shows the no-network toast and ends the load-more state
 * itself, since no loader will run to do it.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

final class MessageLoadMoreListener implements OnLoadMoreListener
{
    final MessageCenterActivity activity;

    MessageLoadMoreListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Any status above 0 counts as connected.
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            if (activity.mType == 2) {
                // Read here on the listener's thread before the loader starts, and fixed for that
                // loader's lifetime.
                final long replyMaxSeqId = activity.getReplyMaxSeqId();
                new ReplyLoader(activity, activity.mType, replyMaxSeqId, true)
                        .start();
            } else if (activity.mType == 1) {
                final long appreciationMaxSeqId = activity.getAppreciationMaxSeqId();
                new AppreciationLoader(activity, activity.mType, appreciationMaxSeqId, true).start();
            } else if (activity.mType == 3) {
                final long bestMaxSeqId = activity.getBestMaxSeqId();
                new BestAnswersLoader(activity, activity.mType, bestMaxSeqId, true).start();
            } else if (activity.mType == 4) {
                final long systemMsgMaxSeqId = activity.getSystemMsgMaxSeqId();
                new SystemMsgLoader(activity, activity.mType, systemMsgMaxSeqId, true).start();
            } else if (activity.mType == 6) {
                final long topicReplyMaxSeqId = activity.getTopicReplyMaxSeqId();
                new TopicReplyLoader(activity, activity.mType, topicReplyMaxSeqId, true).start();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_net_tip),Toast.LENGTH_SHORT).show();
            activity.mListView.onLoadMoreComplete();
        }
    }
}
