/*
 * Uploads a background image off the UI thread and posts BgUploadCallback back through a Handler
 * to apply the outcome; the constructor opens the progress dialog that the callback later closes.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.UserBgSet;
import talmero.baobaowd.util.DialogHelper;

final class BgUploadThread extends Thread {
    String bgUrl;
    private Handler handler;
    private String bgPath;
    private String token;
    private long uid;
    final PersonCenterFragment fragment;
    private ResultDTO result;

    public BgUploadThread(PersonCenterFragment fragment, long uid, String token, String bgPath) {
        this.fragment = fragment;
        // new Handler() binds to the constructing thread's Looper, so construct this on the UI
        // thread.
        this.handler = new Handler();
        this.uid = uid;
        this.token = token;
        this.bgPath = bgPath;
        fragment.mProgressDialog = DialogHelper.showProgressDialog(fragment.getActivity(), fragment.getString(R.string.tips_edit_user_info));
    }

    @Override
    public final void run() {
        this.result = new UserBgSet(this.uid, this.token, this.bgPath).postConnect();
        // Any code but "0", or a null result, leaves bgUrl null, which signals failure to the
        // callback.
        if (this.result != null && this.result.getCode().equals("0")) {
            this.bgUrl = this.result.getResult();
        }
        this.handler.post(new BgUploadCallback(this));
    }
}
