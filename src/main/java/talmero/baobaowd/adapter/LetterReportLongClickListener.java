/*
 * On a long press of a letter, shows the report/shield/delete popup anchored at the holder's
 * other-value layout. Its actions run through a LetterReportShieldCallback for this mail.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Mail;
import talmero.baobaowd.util.ToastHelper;

final class LetterReportLongClickListener implements View.OnLongClickListener
{

	LetterReportLongClickListener(LetterDetailAdapter letterdetailadapter,
			LetterDetailAdapter.HolderView holderview, Mail mail)
	{
		adapter = letterdetailadapter;
		holder = holderview;
		this.mail = mail;
	}

	public boolean onLongClick(View view)
	{
		ToastHelper.showReportShieldDeleteWindow(adapter.mContext,
				holder.getOtherValueLayout(), new LetterReportShieldCallback(
						this, mail));
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}

	private final LetterDetailAdapter.HolderView holder;
	final LetterDetailAdapter adapter;
	private final Mail mail;
}
