/*
 * Click handler that closes the has-child screen without calling saveUserStatus.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class HasChildFinishClickListener implements View.OnClickListener {
    final StatusHasChildActivity activity;

    HasChildFinishClickListener(StatusHasChildActivity statusHasChildActivity) {
        activity = statusHasChildActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
