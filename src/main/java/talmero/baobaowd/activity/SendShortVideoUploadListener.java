/*
 * Second stage of sending a short video. Once the attachments have uploaded, it appends the video
 * reference to the text in the shared UploadData and posts the topic through UploadTopic, whose
 * result goes to SendShortVideoTopicResultListener. If the upload fails, the send button is
 * re-enabled, the dialog closed and a retry dialog shown.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.defineview.UploadTopic;
import talmero.baobaowd.defineview.record.UploadData;
import talmero.baobaowd.entity.YoYoFileType;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.Utils;

import java.util.List;

final class SendShortVideoUploadListener implements UploadAttachmentHelper.UploadStatusListener {

    final SendShortVideoActivity activity;

    SendShortVideoUploadListener(SendShortVideoActivity activity){
        this.activity = activity;
    }

    @Override
    public void failed() {
        activity. mSendImg.setEnabled(true);
        DialogHelper.cancelProgressDialog(activity.mProgressDialog);
        ToastHelper.showUploadResultDialog(activity, activity.getString(R.string.uploading_file_toast_failed_text), new SendShortVideoUploadRetryCallBack(this));
    }

    @Override
    public void success(List<Attachment> listMedia) {
        // The uploaded attachment list is stored in the shared UploadData before the topic is sent
        // with that same object.
        activity.mUploadData.mAttachementList = listMedia;
        /**组织正文*/
        UploadData data = activity.mUploadData;
        // String.valueOf turns a null content into the text "null" before the first attachment's
        // formatted video reference is appended. This needs listMedia to hold at least one item.
        data.mContentString = String.valueOf(data.mContentString)
                + Utils.formateYoYoUrl(YoYoFileType.Video, listMedia.get(0).getAttId());
        UploadTopic uploadTopic = new UploadTopic();
        uploadTopic.sendTopicWithContent(activity, activity.mUploadData, new SendShortVideoTopicResultListener(this));
    }

}
