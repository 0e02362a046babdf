/*
 * Handles pull-to-refresh on the doctor question list. With a network connection it starts a
 * DoctorQuestionLoadThread with minSeqId 0, which the result runnable treats as a refresh. Offline
 * it shows a toast and ends the refresh state at once, since no thread will end it.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnRefreshListener;
import talmero.baobaowd.util.NetworkStatus;

// 专家援助的下拉监听事件
final class DoctorQuestionRefreshListener implements OnRefreshListener{
    final DoctorQuestionActivity activity;

    DoctorQuestionRefreshListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            DoctorQuestionLoadThread loadThread = new DoctorQuestionLoadThread(activity, 0);
            loadThread.start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network_get_msg),
                            Toast.LENGTH_SHORT).show();
            activity.mListView.onRefreshComplete();
        }
    }
}
