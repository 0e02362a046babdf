/*
 * Loads the user's medals and level from the server on a background thread. It keeps both results
 * in fields that MedalLoadRunnable reads once posted back through a Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetMedals;
import talmero.baobaowd.serverinterface.GetUserLevel;
import talmero.baobaowd.util.DialogHelper;

final class MedalLoadThread extends Thread {
	final MedalActivity activity;

	public MedalLoadThread(final MedalActivity activity) {
		super();
		this.activity=activity;
		// The progress dialog opens in the constructor, on the calling thread before start;
		// MedalLoadRunnable cancels it later.
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity
				.getString(R.string.home_loading_novice_guide));
	}

	public void run() {
		medalResult = new GetMedals(activity.mUser.getUid(), activity.mUser.getToken(),
				activity.mUser.getUid()).getConnect();
		levelResult = new GetUserLevel(activity.mUser.getUid(), activity.mUser
				.getToken(), activity.mUser.getUid()).getConnect();
		handler.post(new MedalLoadRunnable(this));
	}

	/**
	 * This field is initialized during construction, so the Handler binds to the looper of the
	 * constructing thread, which is where MedalLoadRunnable runs.
	 */
	private Handler handler = new Handler();
	ResultDTO medalResult;
	ResultDTO levelResult;
	
}
