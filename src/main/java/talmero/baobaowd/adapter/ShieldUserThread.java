/*
 * Sends a shield request against the other party of a mail on a worker thread, using the current
 * user's credentials. It then posts ShieldUserResultTask with the reply.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.ShieldUser;

class ShieldUserThread extends Thread {

	ResultDTO result;
	private Handler handler = new Handler();
	
	private Mail mail;
	
	/**
	 * Chosen in the constructor, so the result task can name the same user in its toast.
	 */
	User target;

	public ShieldUserThread(LetterDetailAdapter adapter, Mail mail) {
		super();
		this.adapter = adapter;
		this.mail = mail;
		
		// shield the other party of the conversation
		target = mail.getToUser();
		// For example, a mail from A to current user B targets A, and a mail from B to A also
		// targets A.
		if (target.getUid().equals(adapter.mUser.getUid())) {
			target = mail.getFromUser();
		}
		
	}

	@Override
	public void run() {
		
		ShieldUser shield = new ShieldUser(adapter.mUser.getUid(), adapter.mUser.getToken(), target.getUid());
		result = shield.postConnect();
		handler.post(new ShieldUserResultTask(this));
	}
	
	final LetterDetailAdapter adapter;
}
