/*
 * Click handler that starts AttentionsActivity from the fragment's activity, putting the
 * fragment's mUser in the "user" extra; mUser is read at click time, not at construction.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.AttentionsActivity;

final class OpenAttentionsListener implements View.OnClickListener {
	final PersonCenterFragment fragment;
	
	OpenAttentionsListener(final PersonCenterFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(), AttentionsActivity.class);
		intent.putExtra("user", fragment.mUser);
		fragment.startActivity(intent);
	}
}
