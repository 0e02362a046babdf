/*
 * Close handler for BoardsActivity that calls back() before finish(), so back runs while the
 * activity is still open.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BoardsCloseListener implements View.OnClickListener
{

	final BoardsActivity activity;
	
	BoardsCloseListener(BoardsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.back();
		activity.finish();
	}

}
