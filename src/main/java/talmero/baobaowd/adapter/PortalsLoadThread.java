/*
 * Calls GetPortals on a worker thread with the user's credentials, a load mode, a page index and a
 * max sequence id. It then posts PortalsResultTask to the thread that built this object.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;

import talmero.baobaowd.data.Portal;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetPortals;

import java.util.List;

class PortalsLoadThread extends Thread {
	ResultDTO result;
	final KindBoardPagerViewHelper helper;
	private Handler handler = new Handler();

	private int pageIndex;
	private long maxSeqId;
	
	/**
	 * Read by PortalsResultTask: 0 replaces the cache and ends a refresh, 1 ends a load-more, and
	 * other values end neither.
	 */
	byte loadMode;
	
	/**
	 * Filled in by PortalsResultTask after parsing.
	 */
	List<Portal> portals;

	public PortalsLoadThread(KindBoardPagerViewHelper helper, int page, long maxSeqId, byte loadMode) {
		super();
		this.helper = helper;
		this.pageIndex = page;
		this.maxSeqId = maxSeqId;
		
		this.loadMode = loadMode;
	}

	@Override
	public void run() {

		GetPortals get = new GetPortals(helper.mUser.getUid(), helper.mUser
				.getToken(), loadMode, pageIndex, maxSeqId);
		result = get.getConnect();
		handler.post(new PortalsResultTask(this));
	}

}
