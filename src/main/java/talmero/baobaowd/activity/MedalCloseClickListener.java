/*
 * Click handler that closes the MedalActivity it holds by finishing it on every click.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class MedalCloseClickListener implements View.OnClickListener {
	final MedalActivity activity;

	MedalCloseClickListener(final MedalActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.finish();
	}
}
