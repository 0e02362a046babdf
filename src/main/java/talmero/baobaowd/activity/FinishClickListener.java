/*
 * Click handler that closes LoginRegisterActivity. When the static mIsFromWelcome flag is set, it
 * swaps in the alpha_out exit animation with no enter animation.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;

final class FinishClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	
	FinishClickListener(final LoginRegisterActivity activity) {
		this.activity=activity;
	}

	public void onClick(final View v) {
		activity.finish();
		if (LoginRegisterActivity.mIsFromWelcome) {
			activity.overridePendingTransition(0,R.anim.alpha_out);
		}
	}
}
