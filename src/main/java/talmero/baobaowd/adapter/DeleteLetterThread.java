/*
 * Sends the delete request for one mail, using the current user's uid and token, on a worker
 * thread. It then posts DeleteLetterResultTask to the thread that built this object.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Mail;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.DeleteLetter;

class DeleteLetterThread extends Thread {

	ResultDTO result;
	private Handler handler = new Handler();

	/**
	 * Kept so the result task can remove this exact mail from the adapter list and from storage.
	 */
	Mail mail;
	
	public DeleteLetterThread(LetterDetailAdapter letterdetailadapter, Mail mail) {
		super();
		this.adapter = letterdetailadapter;
		this.mail = mail;
	}

	@Override
	public void run() {
		
		DeleteLetter delete = new DeleteLetter(adapter.mUser.getUid(), adapter.mUser.getToken(), mail.getMailId());
		result = delete.postConnect();
		handler.post(new DeleteLetterResultTask(this));
	}
    
	final LetterDetailAdapter adapter;

}
