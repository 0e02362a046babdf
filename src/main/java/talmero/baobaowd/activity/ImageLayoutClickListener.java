/*
 * Hides the view that was tapped, whichever layer this listener is attached to.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Tapping the full-screen image layer of the question detail closes it.
 */
final class ImageLayoutClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;

	ImageLayoutClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}
}
