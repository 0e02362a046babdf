/*
 * Posts a letter to user toUid off the UI thread, then hands the result to
 * SendLetterResultRunnable through a handler bound to the constructing thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.SendLetter;

final class SendLetterThread extends Thread {
    final SendLetterActivity activity;
	private Handler handler = new Handler();

    private String content;
    private long toUid;
    ResultDTO result;
	
	public SendLetterThread(SendLetterActivity activity, long toUid, String content)
    {
        super();
        this.activity = activity;
        this.toUid = toUid;
        this.content = content;
    }
	
	public final void run() {
        // The recipient and content are fixed at construction. Only the sender's uid and token are
        // read from the activity when run executes.
        result = new SendLetter(activity.mUser.getUid(), activity.mUser.getToken(), toUid, content).postConnect();
		handler.post(new SendLetterResultRunnable(this));
	}
	
}
