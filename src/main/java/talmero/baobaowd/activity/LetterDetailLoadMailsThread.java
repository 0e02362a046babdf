/*
 * Loads the mails of one conversation in the background. The constructor runs on the caller's
 * thread, where it creates the Handler and opens the loading dialog. run() calls GetMails and, on
 * success, replaces the stored mails with the downloaded ones. It then always posts
 * LetterDetailLoadMailsFinishRunnable, which reads mails on the Handler's thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetMails;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.MailHelper;

import java.util.List;

final class LetterDetailLoadMailsThread extends Thread {
	final LetterDetailActivity activity;
	private Handler handler;
	private int pageNo;
	ResultDTO response;
	private long seqId;
	List<Mail> mails;

	public LetterDetailLoadMailsThread(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
		// The Handler is built here rather than in run(), so it binds to the constructing thread's
		// looper and the finish step runs there.
		handler = new Handler();
		pageNo = 0;
		seqId = 0L;
		activity.mProgressDialog = DialogHelper.showProgressDialog(
				activity, activity.getString(R.string.loginloading));
	}

	public final void run() {
		GetMails getmails = new GetMails(activity.mUser.getUid(),
				activity.mUser.getToken(), pageNo, seqId,
				activity.mToUser.getUid());
		response = getmails.getConnect();
		// Only code "0" counts as success; any other code, or a null response, leaves mails null.
		if (response != null && response.getCode().equals("0")) {
			mails = GsonHelper.gsonToObj(response.getResult(),
					new LetterDetailMailListTypeToken(this));
			// Local mails are deleted only when at least one mail came back, so an empty result
			// keeps what is already stored.
			if (mails != null && mails.size() > 0) {
				activity.deleteMails();
				MailHelper.addMailList(activity, mails);
			}
		}
		handler.post(new LetterDetailLoadMailsFinishRunnable(this));
	}
}
