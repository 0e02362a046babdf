/*
 * Dismisses the loading dialog. When gifts were loaded, it replaces the task screen's list with
 * them and refreshes the adapter; an empty or failed load keeps the old list.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class HotGiftsUpdater implements Runnable{
	
	final HotGiftsThread outer;
	
	HotGiftsUpdater(HotGiftsThread outer) {
		this.outer = outer;
	}

	public final void run() {
		DialogHelper.cancelProgressDialog(this.outer.activity.mProgressDialog);
		if (this.outer.gifts != null && this.outer.gifts.size() > 0) {
			this.outer.activity.mList.clear();
			this.outer.activity.mList.addAll(this.outer.gifts);
			this.outer.activity.mHotPrizeAdapter.notifyDataSetChanged();
		}
	}

}
