/*
 * Send button of the answer-reply screen. All its state lives on ReplyActivity: user, quoted
 * answer, image paths, text box, send button and progress dialog. onClick runs the checks and then
 * either uploads the images or sends directly. send posts on a worker thread, and handleResult
 * runs on the UI thread, closing the dialog and re-enabling the button before acting on the code.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.AnswerResult;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.SendAnswer;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 发表回复：sends the text (and the attached image, uploaded first) as an answer that refers to
 * mReferAnswer. On success the "refresh" broadcast of type 22 carries the new answer to the
 * question screen, the type 2 draft is removed and the screen closes.
 */
final class ReplySendClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplySendClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A guest account stops here, before the network or input checks.
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
			return;
		}
		if (NetworkStatus.getNetWorkStatus(activity) <= 0) {
			Toast.makeText(activity, activity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
			return;
		}
		// A missing quoted answer gets the same too-short message. Otherwise at least two
		// non-blank characters are needed unless an image is attached.
		if (activity.mReferAnswer == null
				|| (activity.mImgsPath.size() == 0 && activity.mEditText.getText().toString().trim().length() < 2)) {
			Toast.makeText(activity, activity.getString(R.string.longer_input), Toast.LENGTH_SHORT).show();
			return;
		}
		// Send is disabled against repeated taps; every outcome turns it back on.
		activity.mSendLayout.setEnabled(false);
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.sending));
		if (activity.mImgsPath.size() > 0) {
			// The answer is built only after the upload succeeds, so it carries the text the box
			// holds at that moment.
			new UploadAttachmentHelper(activity, activity.mImgsPath, false)
					.doInBackground(new UploadAttachmentHelper.UploadStatusListener() {
						@Override
						public void success(List<Attachment> attachmentList) {
							Answer answer = newAnswer();
							answer.setAttachmentList(attachmentList);
							send(answer);
						}

						@Override
						public void failed() {
							DialogHelper.cancelProgressDialog(activity.mProgressDialog);
							activity.mSendLayout.setEnabled(true);
							Toast.makeText(activity, activity.getString(R.string.publish_fail), Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			send(newAnswer());
		}
	}

	/**
	 * Fresh UUID and current time. Question id and question content come from the quoted answer,
	 * and the quote fields point at it.
	 */
	private Answer newAnswer() {
		Answer refer = activity.mReferAnswer;
		Answer answer = new Answer(UUID.randomUUID().toString(), refer.getQuestionId(),
				DateHelper.getTextByDate(new Date(), DateHelper.YYYY_MM_DD_HH_MM_SS),
				activity.mEditText.getText().toString().trim(), activity.mUser.getUid(), refer.getQuestionContent(),
				activity.mUser);
		answer.setReferAnswerId(refer.getAnswerId());
		answer.setReferAnswerContent(refer.getContent());
		return answer;
	}

	/**
	 * Posts the answer off the UI thread (this runs on it) and handles the result back there.
	 */
	private void send(final Answer answer) {
		// The Handler binds to the calling thread, so send must run on the UI thread for
		// handleResult to touch views.
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new SendAnswer(activity.mUser.getUid(), activity.mUser.getToken(),
						GsonFactory.getGsonInstance().toJson(answer)).postConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						handleResult(answer, result);
					}
				});
			}
		}.start();
	}

	/**
	 * Code "0" is success and "-403" has its own message. Anything else, including a null result,
	 * is a generic failure, and on failure the screen stays open with its text.
	 */
	private void handleResult(Answer answer, ResultDTO result) {
		DialogHelper.cancelProgressDialog(activity.mProgressDialog);
		activity.mSendLayout.setEnabled(true);
		if (result != null && result.getCode().equals("0")) {
			AnswerResult answerResult = GsonHelper.gsonToObj(result.getResult(), AnswerResult.class);
			// An unparsable body only loses the seq id and coin notice; the answer is still
			// broadcast.
			if (answerResult != null) {
				answer.setSeqId(answerResult.getSeqId());
				// Coins awarded by the server are added to the cached user.
				if (answerResult.getCoins() > 0) {
					Toast.makeText(activity, answerResult.getNoticeMsg(), Toast.LENGTH_SHORT).show();
					User user = UserHelper.getUser();
					// For example, 120 cached coins plus an award of 5 are saved back as 125.
					user.setCoins(user.getCoins() + answerResult.getCoins());
					UserHelper.setUser(user);
				} else {
					Toast.makeText(activity, activity.getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
				}
			}
			BroadCastHelper.sendReplyReplyBroadcast(activity, answer);
			// The type 2 draft is removed only on success, just before the screen closes.
			DraftsHelper.deleteDraftsByType(activity, 2);
			activity.finish();
		} else if (result != null && result.getCode().equals("-403")) {
			Toast.makeText(activity, activity.getString(R.string.tip_not_talk), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.tip_comment_failure), Toast.LENGTH_SHORT).show();
		}
	}
}
