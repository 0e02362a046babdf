/*
 * Finishes CheckOutActivity on click, so the attached view closes the checkout screen.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class CheckOutCloseListener implements View.OnClickListener
{

	final CheckOutActivity activity;
	
	CheckOutCloseListener(CheckOutActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
