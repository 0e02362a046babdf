/*
 * Sends a report about the user toUid in the background, then posts the result to
 * ReportResultRunnable.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.Report;
import talmero.baobaowd.util.DialogHelper;

final class ReportThread extends Thread {
    final ReportActivity activity;

    private Handler handler = new Handler();

    long toUid;

    ResultDTO response;

    public ReportThread(ReportActivity activity, long toUid) {
        super();
        this.activity = activity;
        this.toUid = toUid;
        // The progress dialog is shown in the constructor on the calling thread. It is stored on
        // the activity so that ReportResultRunnable can cancel it.
        activity.progressDialog = DialogHelper.showProgressDialog(this.activity, this.activity.getString(R.string.please_wait));
    }

    public final void run() {
        // The report text is read from mEditText when run executes, on the worker thread, not when
        // the thread was created.
        response = new Report(this.activity.mUser.getUid(), this.activity.mUser.getToken(), toUid, this.activity.mEditText.getText().toString()).postConnect();
        handler.post(new ReportResultRunnable(this));
    }

}
