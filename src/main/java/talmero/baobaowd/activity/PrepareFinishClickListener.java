/*
 * Click handler that closes the prepare screen without calling saveUserStatus.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class PrepareFinishClickListener implements View.OnClickListener {
    final StatusPrepareActivity activity;

    PrepareFinishClickListener(StatusPrepareActivity statusPrepareActivity) {
        activity = statusPrepareActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
