/*
 * UI-thread completion of the mail load. It closes the progress dialog, then passes the thread's
 * mails to refreshNew; that list is still null when the request failed.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class LetterDetailLoadMailsFinishRunnable implements Runnable {
	final LetterDetailLoadMailsThread loadThread;

	LetterDetailLoadMailsFinishRunnable(LetterDetailLoadMailsThread letterdetailloadmailsthread) {
		super();
		loadThread = letterdetailloadmailsthread;
	}

	public final void run() {
		DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
		loadThread.activity.refreshNew(loadThread.mails);
	}
}
