/*
 * Finishes the tips topics activity whenever the view it is attached to is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class TipsTopicsBackListener implements
		View.OnClickListener {
	
	final TipsTopicsActivity activity;
	
	TipsTopicsBackListener(TipsTopicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}

}
