/*
 * Redraws the selected-picture grid when it receives message 1, which SelectedPicRefreshRunnable
 * sends. Any other message code is ignored.
 */
package talmero.baobaowd.adapter;

import android.os.Handler;
import android.os.Message;

final class SelectedPicHandler extends Handler
{
	final SelectedPicGridAdapter adapter;
	SelectedPicHandler(SelectedPicGridAdapter adapter)
	{
		this.adapter=adapter;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
