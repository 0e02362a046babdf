/*
 * Collapses the topic detail screen's expression panel when the attached view is clicked, but only
 * if the panel is currently VISIBLE.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class HideExpressionClickListener implements View.OnClickListener{
	
	final TopicDetailActivity activity;
	
	HideExpressionClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		if (activity.mExpressionLayout.getVisibility() == View.VISIBLE)
			activity.mExpressionLayout.setVisibility(View.GONE);
	}

}
