/*
 * Click handler for the gold ranking back button. It only finishes the activity, so nothing is
 * saved on the way out.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * The back button closes the gold ranking screen.
 */
final class RankGoldBackListener implements View.OnClickListener {
	final RankGoldActivity activity;

	RankGoldBackListener(RankGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
