/*
 * Opens LetterDetailActivity for a tapped conversation, passing the other party under "user".
 * Unlike the friends screen, this activity stays open.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;

final class LetterListItemClickListener implements AdapterView.OnItemClickListener {
	final LetterListActivity activity;

	LetterListItemClickListener(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position 0 is a leading row with no mList entry, so data rows are read at i - 1.
		if (i > 0) {
			Follower follower = activity.mList.get(i - 1);
			User user1 = follower.getUser();
			User user = user1;
			// Picks whichever side is not the current user: if the follower's user is the current
			// user, toUser is shown instead.
			if (user1.getUid().equals(activity.mUser.getUid()))
				user = follower.getToUser();
			Intent i1 = new Intent(activity, LetterDetailActivity.class);
			i1.putExtra("user", user);
			activity.startActivity(i1);
		}
	}
}
