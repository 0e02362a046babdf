/*
 * Click listener that closes FansActivity by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class FansCloseListener implements View.OnClickListener {
	FansActivity activity;

	FansCloseListener(FansActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
