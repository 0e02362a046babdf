/*
 * Finishes BoardQuestionsActivity on click, so the attached view closes the question list screen.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class BoardQuestionsCloseListener implements View.OnClickListener
{

	final BoardQuestionsActivity activity;
	
	BoardQuestionsCloseListener(BoardQuestionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

}
