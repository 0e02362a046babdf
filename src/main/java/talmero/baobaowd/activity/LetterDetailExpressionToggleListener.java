/*
 * Toggles the expression panel on the letter detail screen. Opening it first hides the soft
 * keyboard, and closing it only changes visibility.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.LinearLayout;

final class LetterDetailExpressionToggleListener implements View.OnClickListener {
	final LetterDetailActivity activity;

	LetterDetailExpressionToggleListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void onClick(View view) {
		if (activity.mExpressionLayout.getVisibility() == LinearLayout.GONE) {
			// The keyboard is dismissed through the edit text's window token before the panel
			// becomes visible, so the keyboard and panel are not both shown; flag 0 asks for no
			// special hide behaviour.
			activity.inputMethodManager.hideSoftInputFromWindow(
					activity.mEditText.getWindowToken(), 0);
			activity.mExpressionLayout.setVisibility(LinearLayout.VISIBLE);
		} else {
			activity.mExpressionLayout.setVisibility(LinearLayout.GONE);
		}
	}
}
