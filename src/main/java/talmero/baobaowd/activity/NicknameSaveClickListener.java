/*
 * Checks the nickname and network, shows a saving progress dialog, then starts a UserSaveThread
 * whose arguments depend on the screen's mSataus value; that thread and its result runnable finish
 * the save and close the dialog.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;

final class NicknameSaveClickListener implements View.OnClickListener {
    final StatusActivity activity;

    NicknameSaveClickListener(StatusActivity statusActivity) {
        activity = statusActivity;
    }

    public final void onClick(View v) {
        // A null or empty nickname stops here with a toast, before any network check or dialog.
        if (activity.mNickName != null && !activity.mNickName.equals("")) {
            // Any positive network status counts as connected; otherwise nothing is saved and a
            // toast is shown.
            if (NetworkStatus.getNetWorkStatus(activity) > 0) {
                activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.str_saving_data));
                // Status 0 sends baby gender 0 and an empty string as the baby birthday.
                if (activity.mSataus == 0) {
                    (new UserSaveThread(activity, activity.mGender, (byte) 0, "", activity.mNickName,
                            activity.mAddress)).start();
                }
                // Status 1 sends the perinatal date as the baby birthday but still baby gender 0.
                if (activity.mSataus == 1) {
                    (new UserSaveThread(activity, activity.mGender, (byte) 0, activity.mPerinatal,
                            activity.mNickName, activity.mAddress)).start();
                }
                // Status 2 sends both the chosen baby gender and the perinatal date; a status
                // outside 0 to 2 starts no thread.
                if (activity.mSataus == 2) {
                    (new UserSaveThread(activity, activity.mGender, activity.mBabyGender, activity.mPerinatal,
                            activity.mNickName, activity.mAddress)).start();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.my_msg_error_network), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.my_info_error_username), Toast.LENGTH_SHORT).show();
        }
    }
}
