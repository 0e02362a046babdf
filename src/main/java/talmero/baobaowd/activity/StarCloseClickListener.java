/*
 * Closes the star screen by finishing its activity when the bound view is clicked.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class StarCloseClickListener implements View.OnClickListener {

	private final StarActivity activity;

	StarCloseClickListener(StarActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	

}
