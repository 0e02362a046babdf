/*
 * Loads the hot gifts list for the task screen in the background and passes it to HotGiftsUpdater
 * on the thread that built this object. The constructor shows a loading dialog and stores it in
 * mProgressDialog, and the updater dismisses it. Construction should therefore happen on the UI
 * thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Gift;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetHotGifts;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class HotGiftsThread extends Thread {

	final TaskActivity activity;
	private Handler handler = new Handler();
	private ResultDTO result;
	List<Gift> gifts;

	public HotGiftsThread(TaskActivity taskActivity) {
		this.activity = taskActivity;
		activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.loading));
	}

	public final void run() {
		GetHotGifts getHotGifts = new GetHotGifts(activity.mUser.getUid(), activity.mUser.getToken());
		result = getHotGifts.getConnect();
		if (result != null)
		{
			if (result.getCode().equals("0"))
			{
				// gifts stays null unless the response code is "0", and the updater treats null as
				// nothing to show.
				gifts = (List<Gift>) GsonHelper.gsonToObj(result.getResult(), new HotGiftListTypeToken(this));
			}
		}
		handler.post(new HotGiftsUpdater(this));
	}

}
