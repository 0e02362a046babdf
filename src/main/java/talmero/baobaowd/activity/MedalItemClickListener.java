/*
 * Item click handler for the medal list. Position 0 opens an in-app web page titled with the
 * user's level, and any later row shows that medal's detail dialog.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.WebInsideHelper;

final class MedalItemClickListener implements AdapterView.OnItemClickListener {
	final MedalActivity activity;

	MedalItemClickListener(final MedalActivity activity) {
		this.activity=activity;
	}

	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, long id) {
		if (position > 0) {
			// Rows after the first are offset by one from mList, so position 3 shows mList.get(2).
			Medal medal = activity.mList.get(position - 1);
			DialogHelper.showMedalDetailDialog(activity, medal);
		} else {
			WebInsideHelper.goWebInside(activity, GobalConstants.URL.HTMLBASE + "/index.php?m=Mobile&a=level",
					activity.getString(R.string.sub_personal_center_my_level));
		}
	}
}
