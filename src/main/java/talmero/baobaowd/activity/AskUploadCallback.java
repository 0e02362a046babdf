/*
 * Receives the outcome of the attachment upload. On success it builds the new Question from the
 * activity's form fields, sends it to CreateQuestion on a worker thread, and handles the reply in
 * done on the main thread. On failure it only re-enables sending and shows an error. The worker
 * writes result, and done reads it only after the post that follows that write.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.Bimp;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.serverinterface.CreateQuestion;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 提问：图片全部上传后发表问题（内容、悬赏金币、板块、附件）。成功后从本地用户扣除悬赏金币、存入本地、广播（refresh/10）、
 * 清掉草稿（类型1）和已选图片，以结果码100关闭（选悬赏页随之关闭）；失败时恢复发送按钮。
 */
final class AskUploadCallback implements UploadAttachmentHelper.UploadStatusListener {
	final AskActivity activity;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread invokes the
	 * upload callbacks.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	ResultDTO result;

	AskUploadCallback(AskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(List<Attachment> attachmentList) {
		// The post time is the local clock when the upload completes, formatted to the second.
		String postTime = DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH:mm:ss");
		// A random UUID serves as the question id, the other numeric fields are fixed initial
		// values, and the reward, board, city, baby status and birthday come from the form.
		final Question question = new Question(UUID.randomUUID().toString(), 0L,
				activity.mEditText.getText().toString().trim(), activity.mUser.getUid(), postTime, 0, 0,
				(byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0, (byte) 1, 0L, (byte) 0, (byte) 0, 0L,
				activity.mRewardGold, activity.mBoardId, activity.mCity, activity.mBBStatus,
				activity.mBabyBirthday, (byte) 0);
		question.setAttachmentList(attachmentList);
		new Thread() {
			@Override
			public void run() {
				result = new CreateQuestion(activity.mUser.getUid(), activity.mUser.getToken(),
						GsonFactory.getGsonInstance().toJson(question)).postConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						done(question);
					}
				});
			}
		}.start();
	}

	@Override
	public void failed() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				finishSend();
				Toast.makeText(activity, activity.getString(R.string.post_error), Toast.LENGTH_SHORT).show();
			}
		});
	}

	final void done(Question question) {
		// Sending is re-enabled before the result is checked, so every outcome leaves the form
		// usable again.
		finishSend();
		if (result != null && "0".equals(result.getCode())) {
			question.setUser(activity.mUser);
			User user = UserHelper.getUser();
			// The reward is deducted from the user held by UserHelper and stored back. For
			// example, 500 coins with a reward of 20 leaves 480.
			user.setCoins(user.getCoins() - activity.mRewardGold);
			UserHelper.setUser(user);
			QuestionHelper.addQuestion(activity, question);
			BroadCastHelper.sendNewQuestionBroadcast(activity, question);
			DraftsHelper.deleteDraftsByType(activity, 1);
			// Clearing the shared image selection stops the next question from starting with these
			// pictures.
			Bimp.mBitmapList.clear();
			Bimp.drr.clear();
			Toast.makeText(activity, activity.getString(R.string.post_success), Toast.LENGTH_SHORT).show();
			activity.setResult(100);
			activity.finish();
		} else if (result != null && "-403".equals(result.getCode())) {
			Toast.makeText(activity, activity.getString(R.string.ban_words), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.post_error), Toast.LENGTH_SHORT).show();
		}
	}

	private void finishSend() {
		DialogHelper.cancelProgressDialog(activity.mProgressDialog);
		activity.mSelectedGDView.setEnabled(true);
		activity.mSendLayout.setEnabled(true);
	}
}
