/*
 * Finishes BindAlipayActivity on click, so the attached view works as a close or back button.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BindAlipayCloseListener implements View.OnClickListener
{

	final BindAlipayActivity activity;
	
	BindAlipayCloseListener(BindAlipayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
