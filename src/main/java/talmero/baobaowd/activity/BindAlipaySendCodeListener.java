/*
 * Click handler that asks BindAlipayActivity to request a verification code, passing the activity
 * itself as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BindAlipaySendCodeListener implements View.OnClickListener
{

	final BindAlipayActivity activity;
	
	BindAlipaySendCodeListener(BindAlipayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.bindAlipaySendCode(activity);
	}

}
