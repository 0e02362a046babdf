/*
 * Runs on the UI thread after AdvisersLoadThread finishes. On code "0" it parses the result with
 * UserListType, replaces mList and refreshes mAdviserAdapter.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.DialogHelper;

final class AdviserListCallback implements Runnable {
	AdvisersLoadThread loadThread;

	AdviserListCallback(AdvisersLoadThread loadThread) {
		this.loadThread = loadThread;
	}
	
	
	@Override
	public void run() {
		if (loadThread.result != null
				&& loadThread.result.getCode().equals("0")) {
			loadThread.users = GsonHelper.gsonToObj(loadThread.result.getResult(),
					new UserListType(this));
			
			// An empty or unparsable list leaves the old entries on screen.
			if (loadThread.users != null && loadThread.users.size() > 0) {
				loadThread.activity.mList.clear();
				loadThread.activity.mList.addAll(loadThread.users);
				loadThread.activity.mAdviserAdapter.notifyDataSetChanged();				
			}		
		}
		
		// Reached whether or not the load worked, so the progress dialog closes either way.
		DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
	}
}
