/*
 * Closes the favourite-topics screen when the back control is clicked, returning to the previous
 * activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class TopicFavsBackClickListener implements View.OnClickListener {
	final TopicFavsActivity activity;

	TopicFavsBackClickListener(TopicFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
