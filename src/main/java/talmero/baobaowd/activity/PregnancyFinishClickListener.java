/*
 * Click handler that closes the pregnancy screen without calling saveUserStatus.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class PregnancyFinishClickListener implements View.OnClickListener {
    final StatusPregnancyActivity activity;

    PregnancyFinishClickListener(StatusPregnancyActivity statusPregnancyActivity) {
        activity = statusPregnancyActivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
