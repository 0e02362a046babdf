/*
 * Turns a row tap into the profile page of the followed user, which is the follower record's
 * toUser.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.util.UserHelper;

/**
 * Opens the profile of a followed user. Position 0 is the list header, so data starts at position 1.
 */
final class AttentionsItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionsActivity activity;

	AttentionsItemClickListener(AttentionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			// For example, the first data row is at position 1 and reads mList index 0.
			Follower follower = activity.mList.get(position - 1);
			UserHelper.goPersonCenterActivity(activity, follower.getToUser());
		}
	}
}
