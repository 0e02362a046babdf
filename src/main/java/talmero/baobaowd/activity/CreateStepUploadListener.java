/*
 * Receives the outcome of the attachment upload for a new topic. On success it chains straight
 * into CreateTopicTask with the uploaded attachments; on failure it closes the progress dialog and
 * offers a retry dialog.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UploadAttachmentHelper.UploadStatusListener;

import java.util.List;

final class CreateStepUploadListener implements UploadStatusListener {
    final CreateStepActivity activity;

    CreateStepUploadListener(CreateStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(List<Attachment> attachmentsList) {
        // The progress dialog stays open here, because CreateTopicTask.onPostExecute is the step
        // that closes it.
        CreateTopicTask uploadTopic = new CreateTopicTask(activity, attachmentsList);
        uploadTopic.execute();
    }

    @Override
    public final void failed() {
        DialogHelper.cancelProgressDialog(activity.mProgressDialog);
        ToastHelper.showUploadResultDialog(activity, 
                                           activity.getString(R.string.post_error), 
                                           new CreateStepRetryCallBack(this));
    }
    
}
