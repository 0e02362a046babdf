/*
 * Opens the person center of the follower whose row was tapped in the fans list.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

final class FansItemClickListener implements
		AdapterView.OnItemClickListener {
	FansActivity activity;

	FansItemClickListener(FansActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row 0 is not a follower, so row n maps to mList index n - 1: tapping row 3 opens
		// mList.get(2).
		if (position > 0) {
			Follower follower = activity.mList.get(position - 1);
			User mUser = follower.getUser();
			UserHelper.goPersonCenterActivity(activity,mUser);
		}
	}
}
