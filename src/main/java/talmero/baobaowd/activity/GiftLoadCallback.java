/*
 * Main-thread step after GiftLoadThread. It closes the loading dialog and, when gifts arrived,
 * replaces the activity's list contents and refreshes its adapter.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.util.DialogHelper;

final class GiftLoadCallback implements Runnable
{
	
	final GiftLoadThread thread;
	GiftLoadCallback(GiftLoadThread thread)
	{
		this.thread=thread;
	}
	 @Override
     public final void run() {
         DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
         // A failed request or an empty list leaves the list already on screen unchanged.
         if (thread.giftList != null && thread.giftList.size() > 0) {
        	 thread.activity.mList.clear();
        	 thread.activity.mList.addAll(thread.giftList);
        	 thread.activity.mPrizeAdapter.notifyDataSetChanged();
             // A nonzero gift id scrolls the list to that gift, after the new data is in place.
             if (thread.activity.mGiftId != 0) {
                int position = thread.activity.getGiftPosition(thread.activity.mGiftId);
                 thread.activity.mListView.setSelection(position);
             }
         }
     }
}
