/*
 * Handles the report icon on PersonCenterActivity: guests are sent to the guest flow, and other
 * users get a popup whose two choices call back into this listener. Both callbacks read
 * activity.mOtherUser, so that user must be loaded before the popup is used.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.defineview.ReportPopup;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * The report icon on another user's page shows the report/shield popup. Report opens
 * ReportActivity with the user's uid as "toUid"; shield blocks the user through ShieldUserThread.
 */
final class ReportClickListener implements View.OnClickListener, ReportPopup.ReoprtPopupClickCallback {
	final PersonCenterActivity activity;

	ReportClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(activity)) {
			UserHelper.gusestUserGo(activity);
			return;
		}
		// The popup is built once per activity and reused, so later taps only show it again.
		if (activity.mReportPopup == null) {
			activity.mReportPopup = new ReportPopup(activity, activity.mTotalLayout);
			activity.mReportPopup.setOnClickListener(this);
		}
		activity.mReportPopup.show();
	}

	@Override
	public void handleReportOnClick() {
		Intent intent = new Intent(activity, ReportActivity.class);
		intent.putExtra("toUid", activity.mOtherUser.getUid().longValue());
		activity.startActivity(intent);
	}

	@Override
	public void handleShieldOnClick() {
		// A status of 0 or less means no network, so no shield request is started.
		if (NetworkStatus.getNetWorkStatus(activity) > 0) {
			new ShieldUserThread(activity, activity.mOtherUser).start();
		} else {
			ToastHelper.show(activity, activity.getString(R.string.no_network));
		}
	}
}
