package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.PhotoChangePw;
import talmero.baobaowd.serverinterface.PhotoRegiste;
import talmero.baobaowd.util.DialogHelper;

/**
 * Submits either a phone registration or a password change on a worker thread, then posts
 * RegisteCallback with the result. The activity's mOperate chooses which: null or empty means
 * registration, and "phoneChangePw" means a password change. The constructor picks the matching
 * progress text and must run on the main thread, because it binds the Handler and opens the
 * dialog.
 */
final class RegisteThread extends Thread {
    private Handler handler;
    String photoNumber;
    String password;
    String authCode;
    ResultDTO registeResult;
    final PhoneRegisteActivity activity;

    public RegisteThread(PhoneRegisteActivity activity, String photoNumber, String password, String authCode) {
        this.activity = activity;
        this.handler = new Handler();
        // Any other nonempty mOperate opens no dialog here. In run() it also sends no request, so
        // the callback receives a null result.
        if (this.activity.mOperate != null && !this.activity.mOperate.equals("")) {
            if (this.activity.mOperate.equals("phoneChangePw")) {
                this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity, this.activity.getString(R.string.msg_pw_changing));
            }
        } else {
            this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity, this.activity.getString(R.string.msg_registering));
        }
        this.photoNumber = photoNumber;
        this.password = password;
        this.authCode = authCode;
    }

    @Override
    public final void run() {
        // Same branching as the constructor, so the dialog text matches the request actually sent.
        if (this.activity.mOperate != null && !this.activity.mOperate.equals("")) {
            if (this.activity.mOperate.equals("phoneChangePw")) {
                registeResult = new PhotoChangePw(this.activity,photoNumber, password, authCode, BaoBaoWDApplication.deviceId).postConnect();
            }
        } else {
            registeResult = new PhotoRegiste(this.activity,photoNumber, password, authCode, BaoBaoWDApplication.deviceId).postConnect();
        }
        // Posted on every branch, including the one that sent nothing.
        handler.post(new RegisteCallback(this));
    }
}
