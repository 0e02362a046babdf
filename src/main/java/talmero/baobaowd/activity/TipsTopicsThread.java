/*
 * Loads the topics for the activity's tips key in the background and posts TipsTopicsUpdater to a
 * handler bound to the thread that built this object. The constructor shows the loading dialog,
 * and the updater dismisses it.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.TipsKeyDTO;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetTopicsByTips;
import talmero.baobaowd.util.DialogHelper;

final class TipsTopicsThread extends Thread {
	final TipsTopicsActivity activity;
	private ResultDTO result;
	private Handler handler = new Handler();
	TipsKeyDTO tipsKey;

	public TipsTopicsThread(TipsTopicsActivity activity) {
		this.activity = activity;
		this.activity.mProgressDialog = DialogHelper.showProgressDialog(this.activity, this.activity.getString(R.string.loading));
	}

	public final void run() {
		GetTopicsByTips GetTopicsByTips = new GetTopicsByTips(this.activity.mUser.getUid(), this.activity.mUser.getToken(), this.activity.mKeyId, 100, 0L);
		result = GetTopicsByTips.getConnect();
		if ((result != null) && (result.getCode().equals("0"))){
			// tipsKey stays null on a null or non-"0" response, and the updater takes null as
			// nothing to show.
			tipsKey = GsonHelper.gsonToObj(result.getResult(), TipsKeyDTO.class);
		}
		handler.post(new TipsTopicsUpdater(this));
	}

}
