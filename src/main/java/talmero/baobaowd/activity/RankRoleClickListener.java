/*
 * Opens an in-app web page built from the shared HTML base plus a fixed path and query, titled
 * with the rank_advisor string. The activity serves only as context and source of the title.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.WebInsideHelper;

/**
 * On the adviser ranking, the role text opens the web page explaining the adviser rules.
 */
final class RankRoleClickListener implements View.OnClickListener {
	final RankActivity activity;

	RankRoleClickListener(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WebInsideHelper.goWebInside(activity, GobalConstants.URL.HTMLBASE + "/index.php?m=Mobile&a=counsellor",
				activity.getString(R.string.rank_advisor));
	}
}
