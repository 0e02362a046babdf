/*
 * On a long press of a letter, shows the copy/delete popup anchored at the holder's my-value
 * layout. Its actions run through a LetterDeleteCallback built for this mail.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Mail;
import talmero.baobaowd.util.ToastHelper;

final class LetterLongClickListener implements View.OnLongClickListener
{

	LetterLongClickListener(LetterDetailAdapter letterdetailadapter,
			LetterDetailAdapter.HolderView holderview, Mail mail)
	{
		adapter = letterdetailadapter;
		holder = holderview;
		this.mail = mail;
	}

	public boolean onLongClick(View view)
	{
		ToastHelper.showLetterDetailDeleteWindow(adapter.mContext,
				holder.getMyValueLayout(), new LetterDeleteCallback(this, mail));
		// Returning true consumes the long press, so no ordinary click is delivered after it.
		return true;
	}

	private final LetterDetailAdapter.HolderView holder;
	final LetterDetailAdapter adapter;
	private final Mail mail;
}
