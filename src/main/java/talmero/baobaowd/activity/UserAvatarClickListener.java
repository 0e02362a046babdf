/*
 * Keeps the asker captured when the listener was built, so a tap always opens that user's page;
 * the navigation itself is left to UserHelper.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

/**
 * Opens the personal centre of the user who asked the question.
 */
final class UserAvatarClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;
	private final User user;

	UserAvatarClickListener(QuestionDetailActivity activity, User user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		UserHelper.goPersonCenterActivity(activity, user);
	}
}
