/*
 * Click handler that switches MainActivity back to its main fragment on every click of the bound
 * view.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MainFragmentClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainFragmentClickListener(final MainActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.goMainFragment();
	}
}
