/*
 * Applies a letter-delete reply on the Handler's thread. On code "0" it removes the mail from the
 * adapter's list and from MailHelper's storage, then redraws; any other outcome shows a failure
 * toast.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.R;
import talmero.baobaowd.util.MailHelper;
import talmero.baobaowd.util.ToastHelper;

final class DeleteLetterResultTask implements Runnable {

	DeleteLetterThread thread;
	
    DeleteLetterResultTask(DeleteLetterThread thread) {
        this.thread = thread;
    }

    public void run() {
    	
    	if (thread.result != null && thread.result.getCode().equals("0")) { 
			
    		thread.adapter.mDataList.remove(thread.mail);
			MailHelper.deleteMail(thread.adapter.mContext, thread.mail);
			
			// Needed after changing mDataList so the list view drops the deleted row.
			thread.adapter.notifyDataSetChanged();
		} else {
			ToastHelper.toastShow(thread.adapter.mContext, thread.adapter.mContext.getString(R.string.comment_delete_failed));
		}
    	
    }
}
