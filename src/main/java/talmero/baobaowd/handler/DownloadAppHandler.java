/*
 * Runs on the Looper of the thread that built it and turns status messages from DownloadAppTask
 * into toasts, notification updates and the install step. msg.what picks the case, and arg1 holds
 * the notification id, which is also the key in DownloadAppHelper.download. The bundle holds the
 * app name and, for end states, appId. It uses the helper's shared Notification and the static
 * NotificationManager, so a DownloadAppHelper must already exist.
 */
package talmero.baobaowd.handler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.AppHelper;
import talmero.baobaowd.util.BroadCastHelper;

import java.io.File;

final class DownloadAppHandler extends Handler {
	final DownloadAppHelper appHelper;
	private Context context;
	public DownloadAppHandler(DownloadAppHelper downloadAppHelper,Context c) {
		appHelper=downloadAppHelper;
		context = c;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null){
			switch (msg.what) {
			case DownloadAppHelper.BEGIN:
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case DownloadAppHelper.DOWNLOADSUCCESS:
				PendingIntent pendingIntent = PendingIntent.getActivity(context,
						msg.arg1, new Intent(), 0);
				// The shared Notification gets the finished text and is posted, then cancelled at
				// once by id, so the bar entry is removed as installation begins.
				appHelper.notification.setLatestEventInfo(context,
						msg.getData().getString("name")
								+ context.getString(R.string.app_download_finished), "100%",
						pendingIntent);
				DownloadAppHelper.nm.notify(msg.arg1, appHelper.notification);
				DownloadAppHelper.nm.cancel(msg.arg1);
				AppHelper.instanll((File)msg.obj,context);//执行安装操作
				String url=msg.getData().getString("appId");
				// Removing the id lets downNewFile accept the same notifyId again. Only the
				// failure case also drops the appId from downloadAPkList.
				DownloadAppHelper.download.remove(msg.arg1);
				BroadCastHelper.sendRefreshAppBroadcast(context,url,(byte)0);
				break;
			case DownloadAppHelper.DOWNLOADFAILED:
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				DownloadAppHelper.download.remove(msg.arg1);
				url=msg.getData().getString("appId");
				DownloadAppHelper.downloadAPkList.remove(url);
				DownloadAppHelper.nm.cancel(msg.arg1);
				break;
			// The percent shown is read from the download map, which DownloadAppTask updates
			// before posting, not from msg.obj.
			case DownloadAppHelper.DOWNLOADING:// 更新下载通知栏的进度显示
				pendingIntent = PendingIntent.getActivity(context,
						msg.arg1, new Intent(), 0);
				appHelper.notification.setLatestEventInfo(context, msg.getData()
						.getString("name"),
						String.valueOf(DownloadAppHelper.download.get(msg.arg1)) + "%",
						pendingIntent);
				DownloadAppHelper.nm.notify(msg.arg1, appHelper.notification);
				break;
			default:
				break;
			}
		}
	}
}
