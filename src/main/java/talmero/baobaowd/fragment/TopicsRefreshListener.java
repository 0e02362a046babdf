/*
 * Handles a list refresh on the topics list. With a network it starts the fetch thread for the
 * activity's order type (1 reply, 2 send, 3 load) with lastId 0 and loadType 0, and separately
 * starts TopicsMaxSeqIdThread to update the new-items dot. Without a network it shows a toast and
 * ends the refresh state.
 */
package talmero.baobaowd.fragment;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

final class TopicsRefreshListener implements OnRefreshListener {
    final TopicsFragment fragment;

    TopicsRefreshListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (NetworkStatus.getNetWorkStatus(this.fragment.getActivity()) > 0) {
            int orderType = ((NewTopicsActivity) this.fragment.getActivity()).getOrderType();
            long boardId = this.fragment.mBoard.getBoardId();
            if (orderType == 1) {
                new TopicsByReplyThread(this.fragment, boardId, 0L, (byte) 0, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }
            else if (orderType == 2) {
                new TopicsBySendThread(this.fragment, boardId, 0L, (byte) 0, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }
            else if (orderType == 3) {
                new TopicsLoadThread(this.fragment, boardId, 0L, (byte) 0, this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday).start();
            }

            // This runs for every order type, including ones with no matching fetch thread, and
            // passes orderType so the callback can discard a stale result.
            new TopicsMaxSeqIdThread(this.fragment, this.fragment.mBoard.getBoardId(), this.fragment.getProvinceCity(), UserHelper.getBBStatus(this.fragment.mBBBirthday), this.fragment.mBBBirthday, orderType).start();
        }
        else {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.msg_unnetwork), Toast.LENGTH_SHORT).show();
            // The refresh state is ended here because no thread was started to end it.
            this.fragment.mListView.onRefreshComplete();
        }
    }
}
