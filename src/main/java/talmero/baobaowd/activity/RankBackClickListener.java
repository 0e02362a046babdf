/*
 * Finishes the rank activity when its back control is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class RankBackClickListener implements View.OnClickListener {
	final RankActivity activity;

	RankBackClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
