/*
 * Click handler that starts MedalActivity from the fragment's hosting activity with no extras, so
 * the new screen receives no user from this fragment.
 */
package talmero.baobaowd.fragment;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.MedalActivity;

final class OpenMedalListener implements View.OnClickListener {
	final PersonCenterFragment fragment;
	
	OpenMedalListener(final PersonCenterFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(fragment.getActivity(), MedalActivity.class);
		fragment.startActivity(intent);
	}
}
