/*
 * Finishes BindPhoneActivity on click, so the attached view closes the phone binding screen.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BindPhoneCloseListener implements View.OnClickListener
{

	final BindPhoneActivity activity;
	
	BindPhoneCloseListener(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
