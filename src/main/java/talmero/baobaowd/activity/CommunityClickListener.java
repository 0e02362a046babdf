/*
 * Click handler that switches MainActivity to its community fragment whenever the bound view is
 * clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class CommunityClickListener implements View.OnClickListener {
	final MainActivity activity;

	CommunityClickListener(final MainActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.goCommunityFragment();
	}
}
