/*
 * Click handler that forwards the submit tap to BindAlipayActivity.bindAlipay, with the activity
 * as the argument.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BindAlipaySubmitListener implements View.OnClickListener
{

	final BindAlipayActivity activity;
	
	BindAlipaySubmitListener(BindAlipayActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.bindAlipay(activity);
	}

}
