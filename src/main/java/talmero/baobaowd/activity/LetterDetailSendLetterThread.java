/*
 * Sends one letter in the background. The constructor runs on the caller's thread, where it
 * creates the Handler and shows the sending dialog. run() posts the content to toUid through
 * SendLetter and always posts LetterDetailSendLetterFinishRunnable, which reads response, fills
 * sentMail and handles failure.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendLetter;
import talmero.baobaowd.util.DialogHelper;

final class LetterDetailSendLetterThread extends Thread {
	private String content;
	final LetterDetailActivity activity;
	private Handler handler;
	Mail sentMail;
	private long toUid;
	ResultDTO response;

	public LetterDetailSendLetterThread(
			LetterDetailActivity letterdetailactivity, long l, String s) {
		super();
		handler = new Handler();
		activity = letterdetailactivity;
		toUid = l;
		content = s;
		// The activity's mProgressDialog is replaced here, so the finish runnable closes this
		// particular dialog.
		activity.mProgressDialog = DialogHelper.showProgressDialog(
				activity, activity.getString(R.string.sending));
	}

	public final void run() {
		SendLetter sendletter = new SendLetter(activity.mUser.getUid(),
				activity.mUser.getToken(), toUid, content);
		response = sendletter.postConnect();
		handler.post(new LetterDetailSendLetterFinishRunnable(this));
	}
}
