/*
 * Posts a new topic from SendActivity on a background thread. doInBackground hands the image paths
 * to UploadAttachmentHelper and blocks on a one-count latch until this task's success or failed
 * callback releases it. It then builds the Topic from the activity's fields and posts it as JSON.
 * onPostExecute runs on the UI thread and re-enables the inputs. On success it fills in the topic
 * locally, stores and broadcasts it, clears the picked images and the draft, and closes the
 * screen.
 */
package talmero.baobaowd.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.CreatePostTopic;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * SendActivity发表主题：先逐张上传选中的图片，全部成功后把标题、内容和附件发给服务器
 */
final class SendTopicTask extends AsyncTask<Object, Object, ResultDTO> implements UploadAttachmentHelper.UploadStatusListener {

	final SendActivity activity;
	private final List<String> imgPaths;
	private List<Attachment> attachments;
	private boolean uploadFailed;
	/**
	 * Created in doInBackground before the upload starts, so a callback always has a latch to
	 * count down; the latch's happens-before ordering makes attachments and uploadFailed visible
	 * after await.
	 */
	private CountDownLatch latch;
	private Topic topic;

	SendTopicTask(SendActivity activity, List<String> imgPaths) {
		this.activity = activity;
		this.imgPaths = imgPaths;
	}

	@Override
	protected ResultDTO doInBackground(Object... params) {
		// With no images, attachments stays null and the topic is sent without any.
		if (imgPaths != null && imgPaths.size() > 0) {
			latch = new CountDownLatch(1);
			new UploadAttachmentHelper(activity, imgPaths, true).doInBackground(this);
			try {
				latch.await();
			} catch (InterruptedException e) {
				LogFile.SaveExceptionLog(e);
				// Interruption and upload failure both return null, which onPostExecute reports as
				// a post error.
				return null;
			}
			if (uploadFailed) {
				return null;
			}
		}
		topic = new Topic(UUID.randomUUID().toString(), activity.mArticle_title.getText().toString().trim(),
				activity.mArticle_Content.getText().toString().trim(), activity.mBoardId, attachments,
				activity.mCity, Integer.valueOf(activity.mBBStatus), activity.mBabyBirthday);
		return new CreatePostTopic(activity.mUser.getUid(), activity.mUser.getToken(),
				GsonFactory.getGsonInstance().toJson(topic)).postConnect();
	}

	@Override
	protected void onPostExecute(ResultDTO result) {
		DialogHelper.cancelProgressDialog(activity.mProgressDialog);
		activity.mEditLayout.setEnabled(true);
		activity.noScrollgridview.setEnabled(true);
		if (result != null && "0".equals(result.getCode())) {
			// 成功时result是服务器的序号，与CreateTopicTask相同
			topic.setSeqId(Long.parseLong(result.getResult()));
			topic.setUser(activity.mUser);
			topic.setIsNewestReply((byte) 1);
			topic.setIsNewestTopic((byte) 1);
			Date date = new Date();
			topic.setPostTime(DateHelper.getTextByDate(date, "yyyy-MM-dd HH:mm:ss"));
			topic.setLastReplyTime(date.getTime());
			TopicHelper.addTopic(activity, topic);
			BroadCastHelper.sendCreateTopicBroadcast(activity, topic);
			// The shared picked-image lists are cleared only on success, so a failed post leaves
			// them in place.
			Bimp.mBitmapList.clear();
			Bimp.drr.clear();
			DraftsHelper.deleteDraftsByType(activity, 3);
			Toast.makeText(activity, activity.getString(R.string.post_success), Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (result != null && "-403".equals(result.getCode())) {
			Toast.makeText(activity, activity.getString(R.string.ban_words), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.post_error), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void success(List<Attachment> attachmentList) {
		attachments = attachmentList;
		latch.countDown();
	}

	@Override
	public void failed() {
		uploadFailed = true;
		latch.countDown();
	}
}
