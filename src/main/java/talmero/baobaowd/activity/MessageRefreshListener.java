/*
 * Starts a fresh load of the active message tab when the list is pulled down. The matching loader
 * gets maxSeqId 0 and loadMore false, so its result handler takes the refresh path, which resets
 * that tab's unread counter. Without a network it shows a toast and ends the refresh state itself.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

final class MessageRefreshListener implements OnRefreshListener
{
    final MessageCenterActivity activity;
    
    MessageRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0)
        {
            // Same tab numbers as the load-more listener; any other mType starts no loader.
            if (activity.mType == 2) {
                new ReplyLoader(activity, activity.mType, 0, false).start();
            } else if (activity.mType == 1) {
                new AppreciationLoader(activity, activity.mType, 0, false).start();
            } else if (activity.mType == 3) {
                new BestAnswersLoader(activity, activity.mType, 0, false).start();
            } else if (activity.mType == 4) {
                new SystemMsgLoader(activity, activity.mType, 0, false).start();
            } else if (activity.mType == 6) {
                new TopicReplyLoader(activity, activity.mType, 0, false).start();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_net_tip),
                    Toast.LENGTH_SHORT).show();
            activity.mListView.onRefreshComplete();
        }
    }
}
