/*
 * Applies a portals reply on the Handler's thread. On code "0" it parses the list, rewrites the
 * local cache for mode 0, and updates the list and its load-more state; afterwards it stops the
 * loading indicator.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.PortalHelper;

final class PortalsResultTask implements Runnable {

	PortalsLoadThread thread;
	
    PortalsResultTask(PortalsLoadThread thread) {
        this.thread = thread;
    }

    public void run() {

    	System.out.println("GetPortalsThread  begin=="+System.currentTimeMillis());
		
		if (thread.result != null && thread.result.getCode().equals("0")) {

        	thread.portals = GsonHelper.gsonToObj(thread.result.getResult(), new PortalListType(this));
        	
        	// Mode 0 clears the stored portals before adding the new ones, so the cache holds only
        	// the latest full load.
        	if (thread.loadMode == 0) {
	        	PortalHelper.deleteAll(thread.helper.mContext);
				PortalHelper.addPortalList(thread.helper.mContext, thread.portals);
        	}
        	
			thread.helper.refreshPortalList(thread.portals, thread.loadMode);
			thread.helper.refreshLoadMore(thread.portals);
    	}
		
		// This runs on failure too, so the indicator still stops. A mode other than 0 or 1 leaves
		// both indicators as they are.
		if (thread.loadMode == 0) {
			thread.helper.mListView.onRefreshComplete();
		} else if (thread.loadMode == 1) {
			thread.helper.mListView.onLoadMoreComplete();
		}

		System.out.println("GetPortalsThread  end=="+System.currentTimeMillis());

    }
}
