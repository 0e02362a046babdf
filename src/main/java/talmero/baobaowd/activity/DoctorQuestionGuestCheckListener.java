/*
 * Opens NewestToastActivity from the doctor question screen, but only for users who are not
 * guests. A guest is routed to UserHelper.gusestUserGo instead, and nothing is started from here.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.util.UserHelper;

final class DoctorQuestionGuestCheckListener implements View.OnClickListener {
    final DoctorQuestionActivity activity;

    DoctorQuestionGuestCheckListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (UserHelper.isGusetUser(activity)) {
            UserHelper.gusestUserGo(activity);
        } else {
            Intent intent = new Intent(activity, NewestToastActivity.class);
            activity.startActivity(intent);
        }
    }
}
