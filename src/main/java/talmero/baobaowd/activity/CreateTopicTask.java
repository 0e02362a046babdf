/*
 * Posts a new topic and, on success, records it locally and clears the draft state. doInBackground
 * builds a Topic with a fresh random UUID from the step controller's title and content, the board,
 * city, baby status, birthday and the uploaded attachments. It then serialises the Topic to JSON
 * with Gson and sends it through CreatePostTopic. onPostExecute runs on the UI thread, closes the
 * activity's progress dialog and branches on the server code.
 */
package talmero.baobaowd.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.FileUtils;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.TopicHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

final class CreateTopicTask extends AsyncTask<Object, Object, Object> {
    final CreateStepActivity activity;
    /**
     * Attachments already uploaded by the upload step; they are set on the topic as given.
     */
    private List<Attachment> attachments;
    /**
     * Built in doInBackground and completed in onPostExecute; AsyncTask runs onPostExecute only
     * after doInBackground returns.
     */
    private Topic topic;
    
    public CreateTopicTask(CreateStepActivity activity, List<Attachment> attachmentsList) {
        super();
        this.activity = activity;
        attachments = attachmentsList;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Log.i("topicid", UUID.randomUUID().toString());
        String id = UUID.randomUUID().toString();
        topic = new Topic(id, 
                        activity.mStepController.getTitleString(), 
                        activity.mStepController.getFormateContent(), 
                        activity.mBoardId,
                        null,
                        activity.mCity, 
                        Integer.valueOf(activity.mBBStatus),
                        activity.mBabyBirthday);
        topic.setAttachmentList(attachments);
        CreatePostTopic publishTopic = new CreatePostTopic(activity.mUser.getUid(), 
                                                            activity.mUser.getToken(), 
                                                            GsonFactory.getGsonInstance().toJson(topic));
        // The ResultDTO returned here, or null, arrives in onPostExecute as result.
        return publishTopic.postConnect();
    }
    
    @Override
    protected void onPostExecute(Object result) {
        ResultDTO resultDTO = (ResultDTO) result;
        DialogHelper.cancelProgressDialog(activity.mProgressDialog);
        // Code "0" means success; the result string then holds the new topic's sequence id, which
        // is parsed with Long.parseLong.
        if (resultDTO != null && resultDTO.getCode().equals("0")) {
            topic.setSeqId(Long.parseLong(resultDTO.getResult()));
            topic.setUser(activity.mUser);
            // The local copy is flagged as newest topic and newest reply. The same Date gives both
            // the formatted post time and the last-reply time in epoch millis.
            topic.setIsNewestReply((byte) 1);
            topic.setIsNewestTopic((byte) 1);
            Date date = new Date();
            String postTime = DateHelper.getTextByDate(date, "yyyy-MM-dd HH:mm:ss");
            topic.setPostTime(postTime);
            topic.setLastReplyTime(date.getTime());
            TopicHelper.addTopic(activity, topic);
            BroadCastHelper.sendCreateTopicBroadcast(activity, topic);
            // The toast still uses the activity as context after finish(). A non-empty errorMsg on
            // a successful post is shown instead of the generic success text.
            activity.finish();
            if (TextUtils.isEmpty(resultDTO.getErrorMsg())) {
                Toast.makeText(activity, activity.getString(R.string.post_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, resultDTO.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            // After a successful post this clears the shared bitmap list, calls
            // FileUtils.deleteDir() and DraftsHelper.deleteTopicMail, and clears the step
            // controller, so the next topic starts empty.
            Bimp.mBitmapList.clear();
            FileUtils.deleteDir();
            DraftsHelper.deleteTopicMail(activity);
            activity.mStepController.clearData();
        } else {
            // Code "-403" shows the banned-words message and offers no retry. Any other failure,
            // including a null result, shows the error dialog whose confirm retries through
            // CreateTopicRetryCallBack.
            if (resultDTO != null && resultDTO.getCode().equals("-403")) {
                Toast.makeText(activity, activity.getString(R.string.ban_words), Toast.LENGTH_SHORT).show();
            } else {
                ToastHelper.showUploadResultDialog(activity, activity.getString(R.string.post_error),
                                               new CreateTopicRetryCallBack(this));
            }
        }
        super.onPostExecute(result);
    }
}
