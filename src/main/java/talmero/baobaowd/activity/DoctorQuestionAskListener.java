package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * Asking a doctor needs a non-guest user holding at least 100 coins; otherwise the user is sent to
 * the guest or task flow.
 */
final class DoctorQuestionAskListener implements View.OnClickListener {
    final DoctorQuestionActivity activity;

    DoctorQuestionAskListener(DoctorQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	if (UserHelper.isGusetUser(activity)) {
            UserHelper.gusestUserGo(activity);
        } else {
            if (UserHelper.getUser().getCoins()>=100) {
                UserHelper.toDoctorAsk(activity);
            } else {
                DialogHelper.showGoTaskDialog(activity);
            }
        }
    }
}
