/*
 * When a row is tapped, opens LetterDetailActivity with that row's toUser under the "user" extra
 * and then finishes this activity.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.User;

final class LetterFriendsItemClickListener implements AdapterView.OnItemClickListener {
	final LetterFriendsActivity activity;

	LetterFriendsItemClickListener(LetterFriendsActivity letterfriendsactivity) {
		super();
		activity = letterfriendsactivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position 0 is a leading row with no mList entry, so data rows are read at i - 1.
		if (i > 0) {
			User user = activity.mList.get(i - 1).getToUser();

			Intent i1=new Intent(activity, LetterDetailActivity.class);
			i1.putExtra("user", user);
			activity.startActivity(i1);
			activity.finish();
		}
	}
}
