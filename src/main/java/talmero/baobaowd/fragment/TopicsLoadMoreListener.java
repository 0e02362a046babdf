/*
 * Starts a load-more for the topics list when the network is up, choosing the fetch thread by the
 * activity's order type: 1 uses TopicsByReplyThread, 2 TopicsBySendThread and 3 TopicsLoadThread.
 * Each thread gets the board id, the last loaded id from getLast, loadType 1, and the location and
 * birthday filters.
 */
package talmero.baobaowd.fragment;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class TopicsLoadMoreListener implements OnLoadMoreListener {
    final TopicsFragment fragment;

    TopicsLoadMoreListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // With no network a toast is shown and the load-more state is ended in the else branch
        // below, since no thread is started to end it.
        if (NetworkStatus.getNetWorkStatus(this.fragment.getActivity()) > 0) {
            Long lastId = this.fragment.getLast();
            int orderType = ((NewTopicsActivity) this.fragment.getActivity()).getOrderType();
            long boardId = this.fragment.mBoard.getBoardId();
            // Any other order type starts no thread, so the load-more state is not ended here.
            if (orderType == 1) {
                new TopicsByReplyThread(this.fragment, boardId, lastId, (byte) 1, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }
            else if (orderType == 2) {
                new TopicsBySendThread(this.fragment, boardId, lastId, (byte) 1, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }
            else if (orderType == 3) {
                new TopicsLoadThread(this.fragment, boardId, lastId, (byte) 1, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }
        }
        else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.msg_unnetwork), Toast.LENGTH_SHORT).show();
            this.fragment.mListView.onLoadMoreComplete();
        }
    }
}
