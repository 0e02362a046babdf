/*
 * Click handler that forwards the submit tap to BindPhoneActivity.bindPhone, with the activity as
 * the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BindPhoneSubmitListener implements View.OnClickListener
{

	final BindPhoneActivity activity;
	
	BindPhoneSubmitListener(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.bindPhone(activity);
	}

}
