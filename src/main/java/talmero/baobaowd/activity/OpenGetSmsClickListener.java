/*
 * Click handler on the login/register screen that moves on to the SMS code screen.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * Opens GetSmsActivity with no extras.
 */
final class OpenGetSmsClickListener implements View.OnClickListener{
	/**
	 * Used as the context for the class-based startActivity call.
	 */
	final LoginRegisterActivity activity;
	
	
	OpenGetSmsClickListener(final LoginRegisterActivity activity) {
		super();
		this.activity=activity;
	}

	public void onClick(View v) {
		activity.startActivity(GetSmsActivity.class);
	}
}
