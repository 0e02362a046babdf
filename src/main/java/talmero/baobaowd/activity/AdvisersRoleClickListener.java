/*
 * Opens the adviser-rules page in the in-app web view. The address is built from the HTML base
 * URL, and the page is titled with the rank_advisor string.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.WebInsideHelper;

/**
 * The role bar above the adviser list opens the web page explaining the adviser rules, as on the
 * adviser ranking.
 */
final class AdvisersRoleClickListener implements View.OnClickListener {
	final AdvisersActivity activity;

	AdvisersRoleClickListener(AdvisersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WebInsideHelper.goWebInside(activity, GobalConstants.URL.HTMLBASE + "/index.php?m=Mobile&a=counsellor",
				activity.getString(R.string.rank_advisor));
	}
}
