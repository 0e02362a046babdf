/*
 * Uploads a chosen background image file for a user on a worker thread, then posts
 * UserBgUploadCallback. The constructor opens the progress dialog and binds the Handler, so it
 * must run on the main thread. run() sends the POST and sets newBgUrl only when the code is "0".
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.UserBgSet;
import talmero.baobaowd.util.DialogHelper;

final class UserBgUploadThread extends Thread {
    private String token;
    private long uid;
    private String bgFilePath;
    private Handler handler;
    private ResultDTO bgSetResult;
    String newBgUrl;
    final PersonCenterActivity activity;

    public UserBgUploadThread(PersonCenterActivity activity, long uid, String token, String bgFilePath) {
        this.activity = activity;
        this.handler = new Handler();
        this.uid = uid;
        this.token = token;
        this.bgFilePath = bgFilePath;
        this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity, this.activity.getString(R.string.prompt_publishing));
    }

    @Override
    public final void run() {
        bgSetResult = new UserBgSet(uid, token, bgFilePath).postConnect();
        if (bgSetResult != null && bgSetResult.getCode().equals("0")) {
            // The result text becomes the new background URL. A null newBgUrl tells the callback
            // that the upload failed.
            newBgUrl = bgSetResult.getResult();
        }
        handler.post(new UserBgUploadCallback(this));
    }
}
