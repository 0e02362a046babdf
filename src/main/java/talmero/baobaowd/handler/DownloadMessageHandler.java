/*
 * Turns download-status messages into toasts, notifications and broadcasts, on the thread of the
 * Looper passed in. msg.what selects the case: 0 toasts msg.obj, 2 finishes a download, 3 shows
 * progress and 4 reports a failure. For 2 to 4, arg1 is both the notification id and the key into
 * DownloadService.download, and the data bundle carries name and appId. It works on
 * DownloadService's static notification, notification manager and download bookkeeping.
 */
package talmero.baobaowd.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;

final class DownloadMessageHandler extends Handler {
	final DownloadService service;
	private Context context;

	public DownloadMessageHandler(DownloadService dService, Looper loop,Context con) {
		super(loop);
		this.service = dService;
		this.context = con;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null) {
			switch (msg.what) {
			case 0:
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				// Completion posts the 100% notification and then cancels it under the same id,
				// drops the arg1 entry and broadcasts a refresh for appId with flag 0.
				PendingIntent endpendIntent = PendingIntent.getActivity(service, msg.arg1,new Intent(), 0);
				DownloadService.notification.setLatestEventInfo(service, msg.getData().getString("name")+ context.getString(R.string.file_download_success), "100%",endpendIntent);
				DownloadService.nm.notify(msg.arg1, DownloadService.notification);
				DownloadService.nm.cancel(msg.arg1);
				DownloadService.download.remove(msg.arg1);
				final String appId = msg.getData().getString("appId");
				BroadCastHelper.sendRefreshAppBroadcast(context, appId, (byte)0);
				break;
			case 3:
				PendingIntent intent = PendingIntent.getActivity(service,msg.arg1, new Intent(service, DownloadTest.class), 0);
				DownloadService.notification.setLatestEventInfo(service,msg.getData().getString("name"),DownloadService.download.get(msg.arg1) + "%", intent);
				DownloadService.nm.notify(msg.arg1, DownloadService.notification);
				break;
			case 4:
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				DownloadService.download.remove(msg.arg1);
				final String appId1 = msg.getData().getString("appId");
				DownloadService.downloadAPkList.remove(appId1);
				DownloadService.nm.cancel(msg.arg1);
				break;
			default:
				break;
			}
		}
	}
}
