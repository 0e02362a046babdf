/*
 * Guest users are sent through UserHelper.gusestUserGo. Any other user goes straight to the ask
 * flow through UserHelper.toAsk.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.UserHelper;

final class SearchAskClickListener implements View.OnClickListener {
	final QuestionSearchActivity activity;

	SearchAskClickListener(QuestionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
		} else {
			UserHelper.toAsk(activity);
		}
	}
}
