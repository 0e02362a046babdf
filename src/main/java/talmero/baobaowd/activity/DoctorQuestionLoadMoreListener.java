/*
 * Handles the load-more gesture on the doctor question list. With a network connection it starts a
 * DoctorQuestionLoadThread with the smallest sequence id found in mList as minSeqId. A non-zero
 * value marks the request as load-more rather than refresh.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.QuestionsPagerViewHelper;
import talmero.baobaowd.defineview.xlistview.CustomListView.OnLoadMoreListener;
import talmero.baobaowd.util.NetworkStatus;

// 专家援助加载更多监听事件
final class DoctorQuestionLoadMoreListener implements OnLoadMoreListener{
    final DoctorQuestionActivity activity;

    DoctorQuestionLoadMoreListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onLoadMore() {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            long minSeqId = QuestionsPagerViewHelper.getMinSeqId(activity.mList);
            DoctorQuestionLoadThread loadThread = new DoctorQuestionLoadThread(activity, minSeqId);
            loadThread.start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network_get_msg),
                            Toast.LENGTH_SHORT).show();
            // No thread runs in this branch to end the load-more state, so it must be ended here;
            // otherwise the list would stay stuck loading.
            activity.mListView.onLoadMoreComplete();
        }
    }
}
