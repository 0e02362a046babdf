/*
 * Click handler that starts MyTopicReplysActivity from the fragment's activity, putting the
 * fragment's mUser in the "user" extra; mUser is read at click time, not at construction.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.MyTopicReplysActivity;

final class OpenMyTopicReplysListener implements View.OnClickListener {
	final PersonCenterFragment fragment;
	
	OpenMyTopicReplysListener(final PersonCenterFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(), MyTopicReplysActivity.class);
		intent.putExtra("user", fragment.mUser);
		fragment.startActivity(intent);
	}
}
