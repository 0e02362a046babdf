package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetPhotoAutoSMS;
import talmero.baobaowd.util.DialogHelper;

final class AutoSmsThread extends Thread {
    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object.
     */
    private Handler handler;
    String phoneNumber;
    ResultDTO smsResult;
    final PhoneRegisteActivity activity;

    public AutoSmsThread(PhoneRegisteActivity activity,String phoneNumber) {
        this.activity = activity;
        this.handler = new Handler();
        this.activity.mProgressDialog = DialogHelper.showProgressDialog(activity, this.activity.getString(R.string.msg_get_autocoding));
        this.phoneNumber=phoneNumber;
        this.activity.mResendBt.setEnabled(false);
    }

    @Override
    public final void run() {
        // The blocking POST runs here. Its result goes into a field that the posted callback
        // reads.
        smsResult = new GetPhotoAutoSMS(activity,phoneNumber,BaoBaoWDApplication.deviceId).postConnect();
        handler.post(new AutoSmsCallback(this));
    }
}
