/*
 * Receives the result of posting the short video topic, which SendShortVideoUploadListener starts
 * after the attachment upload succeeds.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.UploadTopic;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;

/**上传文件外层接口回调*/
final class SendShortVideoTopicResultListener implements UploadTopic.IUploadResult {
    final SendShortVideoUploadListener owner;

    SendShortVideoTopicResultListener(SendShortVideoUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String message, String body) {
        // On success the send button is re-enabled, the dialog closed and the screen finished.
        owner.activity.mSendImg.setEnabled(true);
        DialogHelper.cancelProgressDialog(owner.activity.mProgressDialog);
        owner.activity.finish();
    }

    @Override
    public final void onFailed(String errcode, String message) {
        DialogHelper.cancelProgressDialog(owner.activity.mProgressDialog);
        owner.activity.mSendImg.setEnabled(true);
        // On failure a dialog is shown whose confirm button, through
        // SendShortVideoTopicRetryCallBack, calls the activity's handleSendMsg again.
        ToastHelper.showUploadResultDialog(owner.activity, owner.activity.getString(R.string.uploading_file_toast_failed_text), new SendShortVideoTopicRetryCallBack(this));
    }

}
