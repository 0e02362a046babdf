/*
 * Tap handler for the answer send button of QuestionDetailActivity. It checks, in order, guest
 * status, network, a loaded question and enough content, then disables sending, hides the keyboard
 * and shows a progress dialog. With an image, the file is uploaded first and the answer is built
 * in the upload success callback; without one, the answer is built and sent at once. Either way
 * SendAnswerThread receives the activity and the answer kept in mAnswer.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Sends an answer to the question, either with the chosen image (uploaded first) or as text only.
 * The new answer is kept in mAnswer, which SendAnswerResultRunnable adds to the list.
 */
final class SendClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;

	SendClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
			return;
		}
		if (NetworkStatus.getNetWorkStatus(activity) <= 0) {
			Toast.makeText(activity, activity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
			return;
		}
		// With no question loaded there is nothing to answer, so the tap is ignored without a
		// message.
		if (activity.mQuestion == null) {
			return;
		}
		// Either an image or at least 2 characters of text is required.
		if (activity.mFilePath == null && activity.mEditText.getText().toString().length() < 2) {
			Toast.makeText(activity, activity.getString(R.string.longer_input), Toast.LENGTH_SHORT).show();
			return;
		}
		// Send is disabled against repeated taps; the result handler turns it back on.
		activity.mSendLayout.setEnabled(false);
		activity.inputMethodManager.hideSoftInputFromWindow(activity.mEditText.getWindowToken(), 0);
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.sending));
		if (activity.mFilePath != null) {
			List<String> imgs = new ArrayList<String>();
			imgs.add(activity.mFilePath);
			new UploadAttachmentHelper(activity, imgs, false).doInBackground(new UploadAttachmentHelper.UploadStatusListener() {
				@Override
				public void success(List<Attachment> attachmentList) {
					// The text is read after the upload, so edits made meanwhile are sent.
					activity.mAnswer = newAnswer();
					activity.mAnswer.setAttachmentList(attachmentList);
					new SendAnswerThread(activity, activity.mAnswer).start();
				}

				@Override
				public void failed() {
					// On upload failure no SendAnswerThread runs, so the progress dialog is closed
					// and the button re-enabled here.
					DialogHelper.cancelProgressDialog(activity.mProgressDialog);
					activity.mSendLayout.setEnabled(true);
					Toast.makeText(activity, activity.getString(R.string.publish_fail), Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			activity.mAnswer = newAnswer();
			new SendAnswerThread(activity, activity.mAnswer).start();
		}
	}

	/**
	 * Builds the answer from a random UUID, the question id, the current time formatted with
	 * YYYY_MM_DD_HH_MM_SS, the trimmed input text, the user's uid, the question content and the
	 * user object.
	 */
	private Answer newAnswer() {
		return new Answer(UUID.randomUUID().toString(), activity.mQuestion.getQuestionId(),
				DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD_HH_MM_SS),
				activity.mEditText.getText().toString().trim(), activity.mUser.getUid(), activity.mQuestion.getContent(),
				activity.mUser);
	}
}
