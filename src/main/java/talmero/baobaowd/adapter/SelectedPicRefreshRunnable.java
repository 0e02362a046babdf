/*
 * Asks the grid adapter's handler to redraw by sending message 1, so it can run on any thread
 * while the redraw happens on the handler's thread.
 */
package talmero.baobaowd.adapter;

import android.os.Message;

final class SelectedPicRefreshRunnable implements Runnable
{

	final SelectedPicGridAdapter adapter;
	SelectedPicRefreshRunnable(SelectedPicGridAdapter adapter)
	{
		this.adapter=adapter;
	}
	public final void run() {
		Message msg=new Message();
		msg.what=1;
		adapter.handler.sendMessage(msg);
	}
	
}
