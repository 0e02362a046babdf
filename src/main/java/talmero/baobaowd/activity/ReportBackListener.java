/*
 * Back button handler for the report screen. It simply finishes the activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ReportBackListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportBackListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
