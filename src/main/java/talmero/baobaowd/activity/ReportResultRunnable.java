/*
 * Handles the report request's result on the UI thread once ReportThread posts it.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class ReportResultRunnable implements Runnable {
    final ReportThread thread;

    ReportResultRunnable(ReportThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        DialogHelper.cancelProgressDialog(thread.activity.progressDialog);
        // Only code "0" counts as success, which shows report_success and finishes the screen. A
        // null response or any other code shows report_fail and leaves the screen open.
        if(thread.response != null && thread.response.getCode().equals("0")) {
            Toast.makeText(thread.activity, thread.activity.getString(R.string.report_success), Toast.LENGTH_SHORT).show();
            thread.activity.finish();
        }else{
            Toast.makeText(thread.activity, thread.activity.getString(R.string.report_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
