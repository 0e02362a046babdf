/*
 * Closes the advisers screen: a click on the attached view simply finishes AdvisersActivity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class AdvisersCloseListener implements View.OnClickListener
{

	final AdvisersActivity activity;
	
	AdvisersCloseListener(AdvisersActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
