/*
 * Avatar tap handler for the topic detail screen; the user is fixed at construction, so each
 * avatar gets its own listener, and UserHelper does the navigation.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

/**
 * Opens the given user's personal centre page.
 */
final class TopicDetailAvatarClickListener implements View.OnClickListener {
	
	final TopicDetailActivity activity;
	private final User user;
	
	TopicDetailAvatarClickListener(TopicDetailActivity activity, User user) {
		this.activity = activity;
		this.user = user;
	}

    public final void onClick(View paramView) {
      UserHelper.goPersonCenterActivity(this.activity, this.user);
    }
}
