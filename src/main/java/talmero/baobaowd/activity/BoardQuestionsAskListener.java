/*
 * Starts the ask-question flow from a board's question list. Guest users are sent to
 * UserHelper.gusestUserGo instead. Others start PreSelectQuestionType with the board id, city and
 * baby details.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.util.UserHelper;

final class BoardQuestionsAskListener implements View.OnClickListener
{

	final BoardQuestionsActivity activity;
	
	BoardQuestionsAskListener(BoardQuestionsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (UserHelper.isGusetUser(activity))
		{
			UserHelper.gusestUserGo(activity);
    		return;
    	}
		
		Intent intent = new Intent(activity, PreSelectQuestionType.class);
    	// The board id is the fixed value 1L here, not the activity's mBoardId.
    	intent.putExtra("BoardId", 1L);
    	intent.putExtra("city", activity.mCity);
    	intent.putExtra("bbStatus", activity.mBBStatus);
    	intent.putExtra("bbbirthday", activity.mBabyBirthday);
		activity.startActivity(intent);
	}

}
