/*
 * Click handler that only collapses the expression panel. If the panel is already GONE or
 * INVISIBLE, the click does nothing, and it never opens the panel.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.LinearLayout;

final class LetterDetailHideExpressionClickListener implements View.OnClickListener {
	final LetterDetailActivity activity;

	LetterDetailHideExpressionClickListener(LetterDetailActivity letterdetailactivity) {
		super();
		activity = letterdetailactivity;
	}

	public final void onClick(View view) {
		if (activity.mExpressionLayout.getVisibility() == LinearLayout.VISIBLE)
			activity.mExpressionLayout.setVisibility(LinearLayout.GONE);
	}
}
