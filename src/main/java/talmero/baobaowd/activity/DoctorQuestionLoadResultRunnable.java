/*
 * Runs on the UI thread after DoctorQuestionLoadThread finishes. On code "0" it parses the JSON
 * into loadThread.questions and merges them into mList and the adapter, flagging a refresh when
 * minSeqId is 0. It then updates the no-data state.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.adapter.QuestionsPagerViewHelper;
import talmero.baobaowd.gson.GsonHelper;

final class DoctorQuestionLoadResultRunnable implements Runnable {
    final DoctorQuestionLoadThread loadThread;

    DoctorQuestionLoadResultRunnable(DoctorQuestionLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public final void run() {
        if (loadThread.result != null && loadThread.result.getCode().equals("0")) {
        	loadThread.questions = GsonHelper.gsonToObj(loadThread.result.getResult(),
                                              new DoctorQuestionListTypeToken(this));
        	QuestionsPagerViewHelper.refreshQuestionList(loadThread.questions, loadThread.activity.mList,
                                                         loadThread.activity.mQuestionAdapter, 
                                                         loadThread.minSeqId == 0);
        	loadThread.activity.noDataStatus(loadThread.questions);
        }
        // This runs on every outcome, including null or failed results, and ends whichever gesture
        // started the load: minSeqId 0 ends the refresh, and any other value ends load-more.
        if (loadThread.minSeqId == 0) {
        	loadThread.activity.mListView.onRefreshComplete();
        } else {
        	loadThread.activity.mListView.onLoadMoreComplete();
        }
    }
}
