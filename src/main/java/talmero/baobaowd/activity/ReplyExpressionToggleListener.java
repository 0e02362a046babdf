/*
 * Shows or hides the expression panel of the reply screen, switching it on each click.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 显示/隐藏表情键盘
 *
 */
final class ReplyExpressionToggleListener implements View.OnClickListener {
    final ReplyTopicActivity activity;

	ReplyExpressionToggleListener(ReplyTopicActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
    	// Before the panel is shown, the soft keyboard of the content field is hidden. Hiding the
    	// panel does not bring the keyboard back.
    	if (activity.mExpressionLayout.getVisibility() == View.GONE) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.mContentEditText.getWindowToken(), 0);
			activity.mExpressionLayout.setVisibility(View.VISIBLE);
		} else {
			activity.mExpressionLayout.setVisibility(View.GONE);
		}
		
	}
}
