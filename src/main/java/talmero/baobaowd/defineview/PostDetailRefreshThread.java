/*
 * Waits two seconds off the UI thread, then posts PostDetailRefreshRunnable through a Handler
 * bound to the thread that built this object, passing the mode through unchanged.
 */
package talmero.baobaowd.defineview;

import android.os.Handler;

final class PostDetailRefreshThread extends Thread {

	Handler handler = new Handler();
	int mode;
	final PostDetailPullUpRefreshView view;

	public PostDetailRefreshThread(PostDetailPullUpRefreshView pdpullrefreshview, int i) {
		super();
		view = pdpullrefreshview;
		mode = i;
	}

	public final void run() {
		try {
			// An interrupt ends the wait early, but the runnable is still posted.
			Thread.sleep(2000L);
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		handler.post(new PostDetailRefreshRunnable(this));
	}
}
