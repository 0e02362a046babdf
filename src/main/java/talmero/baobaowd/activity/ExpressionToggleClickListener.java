/*
 * Toggles the expression panel of the topic detail screen; guest users are sent to the guest flow
 * instead.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.UserHelper;

final class ExpressionToggleClickListener implements View.OnClickListener {
	
	final TopicDetailActivity activity;
	
	ExpressionToggleClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		if (UserHelper.isGusetUser(this.activity)) {
			UserHelper.gusestUserGo(this.activity);
		} else {
			// Only the GONE state counts as hidden, so a panel in any other state is collapsed on
			// click.
			if (this.activity.mExpressionLayout.getVisibility() == View.GONE) {
				// The soft keyboard is hidden before the panel is shown, so both are never open at
				// once.
				activity.inputMethodManager.hideSoftInputFromWindow(activity.mEditText.getWindowToken(), 0);
				activity.mExpressionLayout.setVisibility(View.VISIBLE);
			} else {
				this.activity.mExpressionLayout.setVisibility(View.GONE);
			}
		}
	}
}
