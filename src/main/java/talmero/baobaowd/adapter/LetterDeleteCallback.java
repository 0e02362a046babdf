/*
 * Supplies the copy and delete actions for the popup shown on a long press of a letter in the
 * detail list. It reaches the context and adapter through the LetterLongClickListener parent.
 */
package talmero.baobaowd.adapter;

import android.text.ClipboardManager;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.interfaces.DeleteWindowCallBack;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class LetterDeleteCallback implements DeleteWindowCallBack
{

	LetterDeleteCallback(LetterLongClickListener letterlongclicklistener,
			Mail mail1)
	{
		super();
		parent = letterlongclicklistener;
		mail = mail1;
	}

	public void copy()
	{
		// Copies the mail's content as plain text to the system clipboard service.
		ClipboardManager clipboardmanager = (ClipboardManager) parent.adapter.mContext
				.getSystemService("clipboard");
		clipboardmanager.setText(mail.getContent());
	}

	public void delete()
	{
		if (NetworkStatus.getNetWorkStatus(parent.adapter.mContext)>0) {
			// The delete request needs a mail id, so a mail with a null id only gets the failure
			// toast. Without a network, the no-network message shows instead.
			if(mail.getMailId() != null){
	    		new DeleteLetterThread(parent.adapter, mail).start();
			} else {
				ToastHelper.toastShow(parent.adapter.mContext, parent.adapter.mContext.getString(R.string.comment_delete_failed));
			}
		}else {
			ToastHelper.show(parent.adapter.mContext, parent.adapter.mContext.getString(R.string.no_network));
		}
	}

	private final Mail mail;
	final LetterLongClickListener parent;
}
