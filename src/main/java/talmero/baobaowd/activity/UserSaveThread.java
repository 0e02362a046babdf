/*
 * Background thread that sends the profile fields to the server, uploads the avatar if one was
 * chosen and the first request returned code 0, then posts UserSaveResultRunnable so results are
 * applied through the handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.UserAvatarSet;
import talmero.baobaowd.serverinterface.UserSet;

final class UserSaveThread extends Thread {
    final StatusActivity activity;
    /**
     * Built during construction, so it targets the looper of the constructing thread, where the
     * result runnable then runs.
     */
    private Handler handler = new Handler();
    byte gender;
    byte babyGender;
    String babyBirthday;
    String nickname;
    String city;
    ResultDTO result;
    ResultDTO avatarResult;

    public UserSaveThread(StatusActivity statusActivity, byte g, byte bg, String bb, String name, String c) {
        super();
        activity = statusActivity;
        gender = g;
        babyGender = bg;
        babyBirthday = bb;
        nickname = name;
        city = c;
        // Disabled here to block a second save while this one runs; UserSaveResultRunnable enables
        // it again.
        activity.mSaveBt.setEnabled(false);
    }

    public final void run() {
        UserSet userSet = new UserSet(activity.mUser.getUid(), activity.mUser.getToken(), gender, babyGender,
                babyBirthday, nickname, city);
        result = userSet.postConnect();
        // The avatar upload is skipped when the profile update failed, leaving avatarResult null.
        if (result != null && result.getCode().equals("0") && activity.mAvatarLocalPath != null) {
            UserAvatarSet avatarSet = new UserAvatarSet(activity.mUser.getUid(), activity.mUser.getToken(),
                    activity.mAvatarLocalPath);
            avatarResult = avatarSet.postConnect();
        }
        // Posted even on failure, so the result runnable runs once for each thread run.
        handler.post(new UserSaveResultRunnable(this));
    }
}
