/*
 * Fetches one page of doctor questions off the UI thread with the current user's uid and token. It
 * keeps the ResultDTO in result and posts DoctorQuestionLoadResultRunnable through a Handler,
 * which reads these fields back.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetDoctorQuestions;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

/**
 * 专家援助问题列表
 */
final class DoctorQuestionLoadThread extends Thread {
    final DoctorQuestionActivity activity;
    /**
     * Created with the thread object, so it binds to the constructing thread's Looper, and the
     * result runnable runs there rather than on this worker.
     */
    private Handler handler = new Handler();
    List<Question> questions;
    ResultDTO result;
    /**
     * pageNum, pageSize and lastSeqId stay 0 for every request; only minSeqId differs between a
     * refresh and a load-more.
     */
    private int pageNum = 0;
    private int pageSize = 0;
    private long lastSeqId = 0;
    // 为0时表示刷新，否则表示加载更多
    long minSeqId = 0;

    public DoctorQuestionLoadThread(DoctorQuestionActivity activity, long minSeqId) {
        this.activity = activity;
        this.minSeqId = minSeqId;
    }

    @Override
    public final void run() {
        User user = UserHelper.getUser();
        GetDoctorQuestions doctorQuestions = new GetDoctorQuestions(user.getUid(), user.getToken(),
                                            pageNum, pageSize, lastSeqId, minSeqId);
        result = doctorQuestions.getConnect();
        handler.post(new DoctorQuestionLoadResultRunnable(this));
    }
}
