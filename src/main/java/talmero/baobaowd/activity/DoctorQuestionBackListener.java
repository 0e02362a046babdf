/*
 * Back button handler for the doctor question screen; a click just finishes the activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class DoctorQuestionBackListener implements View.OnClickListener {
    final DoctorQuestionActivity activity;

    DoctorQuestionBackListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
