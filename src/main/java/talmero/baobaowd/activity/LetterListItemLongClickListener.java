/*
 * A long press on a conversation row shows the delete window, with a callback bound to that row's
 * follower.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.util.ToastHelper;

final class LetterListItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LetterListActivity activity;

	LetterListItemLongClickListener(LetterListActivity letterlistactivity) {
		super();
		activity = letterlistactivity;
	}

	public final boolean onItemLongClick(AdapterView<?> adapterview, View view,
			int i, long l) {
		if (i > 0) {
			Follower follower = activity.mList.get(i - 1);
			ToastHelper.showDeleteWindow(
					activity, view, new LetterListDeleteCallback(this, follower));
		}
		// Returns true even for position 0, which marks the long press as handled.
		return true;
	}
}
