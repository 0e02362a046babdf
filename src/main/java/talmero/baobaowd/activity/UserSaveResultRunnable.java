/*
 * Applies the outcome of a UserSaveThread once posted through its handler: on success it copies
 * the sent values into the screen's user, persists them, closes the progress dialog, broadcasts a
 * main-screen refresh and finishes; on failure it shows a toast and closes the dialog.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ActivityManager;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

final class UserSaveResultRunnable implements Runnable {
    final UserSaveThread thread;

    UserSaveResultRunnable(UserSaveThread userSaveThread) {
        thread = userSaveThread;
    }

    public final void run() {
        // Re-enables the save button that the thread's constructor disabled, on success and
        // failure alike.
        thread.activity.mSaveBt.setEnabled(true);
        if (thread.result != null && thread.result.getCode().equals("0")) {
            // The avatar value is taken only when an avatar was chosen and its upload also
            // returned code 0; a failed upload still lets the rest of the save succeed.
            if (thread.activity.mAvatarLocalPath != null) {
                if (thread.avatarResult != null && thread.avatarResult.getCode().equals("0")) {
                    thread.activity.mUser.setProfileImage(thread.avatarResult.getResult());
                }
            }
            // Values come from the thread's copies, the ones actually sent, not from the screen's
            // current fields.
            thread.activity.mUser.setGender(thread.gender);
            thread.activity.mUser.setBabyGender(thread.babyGender);
            thread.activity.mUser.setBabyBirthday(thread.babyBirthday);
            thread.activity.mUser.setNickname(thread.nickname);
            thread.activity.mUser.setCity(thread.city);
            // The user is stored, the screen status saved and the user copied for guest use before
            // the dialog closes and the screen finishes.
            UserHelper.setUser(thread.activity.mUser);
            thread.activity.saveUserStatus();
            UserHelper.guestCopyUser(thread.activity, thread.activity.mUser);
            DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
            // When opened from the personal center, only a refresh with code 1 is sent and the
            // stack is kept; otherwise every tracked activity is popped and code 23 is sent.
            if (thread.activity.from != null && thread.activity.from.equals("PersonalCenterFragment")) {
                BroadCastHelper.sendRefreshMainBroadcast(thread.activity, (byte) 1);
            } else {
                ActivityManager.popAllActivity();
                BroadCastHelper.sendRefreshMainBroadcast(thread.activity, (byte) 23);
            }
            // A static flag, shared across instances; when set, the main screen is started with a
            // slide animation before this screen finishes.
            if (StatusActivity.mIsFromWelcome) {
                Intent intent = new Intent(thread.activity, MainActivity.class);
                thread.activity.startActivity(intent);
                thread.activity.overridePendingTransition(R.anim.slide_left_enter, R.anim.slide_right_exit);
            }
            thread.activity.finish();
        } else {
            Toast.makeText(thread.activity, thread.activity.getString(R.string.my_info_update_failed),
                    Toast.LENGTH_SHORT).show();
            DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
        }
    }
}
