/*
 * Each click creates and starts a new ReportThread for activity.toUid, which shows the progress
 * dialog itself.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ReportSubmitListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportSubmitListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new ReportThread(activity, activity.toUid).start();
    }
}
