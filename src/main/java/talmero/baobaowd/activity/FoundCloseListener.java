/*
 * Click listener that closes FoundActivity by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class FoundCloseListener implements View.OnClickListener {
	FoundActivity activity;

	FoundCloseListener(FoundActivity myFollowActivity) {
		this.activity = myFollowActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
