/*
 * Click listener that closes GetSmsActivity by calling finish on it.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class GetSmsCloseListener implements View.OnClickListener {
	GetSmsActivity activity;

	GetSmsCloseListener(GetSmsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
