/*
 * Applies a finished star load on the Handler's thread. On a result with code "0" it parses the
 * user list and replaces the adapter's data; it then dismisses the progress dialog in every case.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;

final class StarLoadResultRunnable implements Runnable {
	private final StarLoadThread loadThread;

	StarLoadResultRunnable(StarLoadThread loadThread) {
		super();
		this.loadThread = loadThread;
	}

	@Override
	public void run() {
		if(loadThread.result != null && loadThread.result.getCode().equals("0")){
			loadThread.users = GsonHelper.gsonToObj(loadThread.result.getResult(), new StarUserListTypeToken(this));
			// A null or empty parsed list leaves the list on screen as it was instead of clearing
			// it.
			if(loadThread.users!= null && loadThread.users.size()>0){	
				loadThread.activity.mList.clear();
				loadThread.activity.mList.addAll(loadThread.users);
				loadThread.activity.mStarAdapter.notifyDataSetChanged();
			}
		}
		// This call sits outside the success check, so the dialog also closes when the request
		// fails.
		DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
	}
}
