/*
 * Click handler for the community fragment that starts BoardsActivity from its hosting activity
 * with no extras, so the new screen gets no board or user data.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.BoardsActivity;

final class OpenBoardsListener implements View.OnClickListener {
	final CommunityFragment fragment;
	OpenBoardsListener(final CommunityFragment fragment) {
		this.fragment = fragment;
	}
	@Override
    public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(),
				BoardsActivity.class);
		fragment.startActivity(intent);
	}
}
