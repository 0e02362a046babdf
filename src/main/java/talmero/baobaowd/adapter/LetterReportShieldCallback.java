/*
 * Implements the copy, delete, report and shield actions of the popup opened by
 * LetterReportLongClickListener. Each action reaches the context and current user through that
 * listener's adapter.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.text.ClipboardManager;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ReportActivity;
import talmero.baobaowd.data.Mail;
import talmero.baobaowd.data.User;
import talmero.baobaowd.interfaces.ReportShieldDeleteWindowCallBack;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class LetterReportShieldCallback implements
		ReportShieldDeleteWindowCallBack
{

	LetterReportShieldCallback(LetterReportLongClickListener reportlongclicklistener,
			Mail mail1)
	{
		super();
		parent = reportlongclicklistener;
		mail = mail1;
	}

	public void copy()
	{
		ClipboardManager clipboardmanager = (ClipboardManager) parent.adapter.mContext
				.getSystemService("clipboard");
		clipboardmanager.setText(mail.getContent());
	}

	public void delete()
	{
		// Deletion needs both a network and a mail id. A null id only gets the failure toast, and
		// a missing network gets the no-network message.
		if (NetworkStatus.getNetWorkStatus(parent.adapter.mContext)>0) {
			if(mail.getMailId() != null){
	    		new DeleteLetterThread(parent.adapter, mail).start();
			} else {
				ToastHelper.toastShow(parent.adapter.mContext, parent.adapter.mContext.getString(R.string.comment_delete_failed));
			}
		}else {
			ToastHelper.show(parent.adapter.mContext, parent.adapter.mContext.getString(R.string.no_network));
		}
	}

	/**
	 * Opens ReportActivity for the other party of the conversation, as the profile screen's report does.
	 */
	public void report()
	{
		// If the mail was sent to the current user, the sender is the other party; otherwise the
		// recipient is.
		User other = mail.getToUser().getUid().equals(parent.adapter.mUser.getUid()) ? mail.getFromUser() : mail.getToUser();
		Intent intent = new Intent(parent.adapter.mContext, ReportActivity.class);
		// The uid is sent as a primitive long, so the receiving screen reads it as a long extra.
		intent.putExtra("toUid", other.getUid().longValue());
		parent.adapter.mContext.startActivity(intent);
	}

	public void shield()
	{
		// Shielding needs a network. ShieldUserThread works out which party to shield from the
		// mail itself.
		if (NetworkStatus.getNetWorkStatus(parent.adapter.mContext)>0) {
			new ShieldUserThread(parent.adapter, mail).start();
		} else {
			ToastHelper.show(parent.adapter.mContext, parent.adapter.mContext.getString(R.string.no_network));
		}
	}

	private final Mail mail;
	final LetterReportLongClickListener parent;
}
