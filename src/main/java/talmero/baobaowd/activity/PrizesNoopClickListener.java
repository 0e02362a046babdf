/*
 * Click handler with an empty body, so taps on its view have no effect.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class PrizesNoopClickListener implements View.OnClickListener {

	final PrizesActivity activity;

	PrizesNoopClickListener(PrizesActivity prizesActivity) {
		this.activity = prizesActivity;
	}

	@Override
	public void onClick(View v) {
	}
}
