/*
 * Waits two seconds off the UI thread, then posts QuestionRefreshRunnable through a Handler bound
 * to the thread that built this object.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

final class QuestionRefreshThread extends Thread {

	Handler handler = new Handler();
	/**
	 * Defaults to 2, so unless it is changed before the post, the runnable scrolls back without
	 * hiding the progress bar.
	 */
	int mode = 2;
	final QuestionDetailPullUpRefreshView view;

	public QuestionRefreshThread(QuestionDetailPullUpRefreshView questiondetailpullrefreshview) {
		super();
		view = questiondetailpullrefreshview;
	}

	public final void run() {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		handler.post(new QuestionRefreshRunnable(this));
	}
}
