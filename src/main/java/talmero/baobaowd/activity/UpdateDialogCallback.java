/*
 * Reacts to the update dialog's buttons by comparing the remote version code with the running
 * app's versionCode. When the remote code is at least the app's, both buttons finish MainActivity;
 * otherwise today's date is saved as the last check time. Example: remote 13 with app 12 finishes
 * the activity, while remote 11 with app 12 stores today's date.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.handler.DownloadThread;
import talmero.baobaowd.handler.NotifyHandler;
import talmero.baobaowd.handler.NotifyThread;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.interfaces.DialogCallBack;
import talmero.baobaowd.util.DateHelper;

import java.util.Date;

final class UpdateDialogCallback implements DialogCallBack {
	final MainActivity.RefreshReceiver receiver;
	private final String downloadUrl;
	private final int remoteVersionCode;

	UpdateDialogCallback(final MainActivity.RefreshReceiver receiver,
			String downloadUrl, int remoteVersionCode) {
		this.receiver=receiver;
		this.downloadUrl = downloadUrl;
		this.remoteVersionCode = remoteVersionCode;
	}

	public void clickCancel() {
		if (remoteVersionCode >= BaoBaoWDApplication.versionCode) {
			// Cancel clears the stored check time here, whereas the else branch records today as
			// yyyy-MM-dd.
			LightDBHelper.setCheckVersionTime("", receiver.activity);
			receiver.activity.finish();
		} else {
			LightDBHelper.setCheckVersionTime(DateHelper.getTextByDate(new Date(),"yyyy-MM-dd"), receiver.activity);
		}
	}

	public void clickSure() {
		// The isDownloadApk flag blocks a second download. It is set before the download and
		// notify threads start, and the shared handler goes to FileHelper.sendMsg with 0 before
		// either thread runs.
		if (!LightDBHelper.getIsDownloadApk(receiver.activity)) {
			LightDBHelper.setIsDownloadApk(receiver.activity, true);
			NotifyHandler handler=new NotifyHandler(receiver.activity);
			FileHelper.sendMsg(0, handler);
			new DownloadThread(receiver.activity, handler, downloadUrl).start();
			new NotifyThread(receiver.activity, handler).start();
		}
		if (remoteVersionCode >= BaoBaoWDApplication.versionCode) {
			receiver.activity.finish();
		} else {
			LightDBHelper.setCheckVersionTime(DateHelper.getTextByDate(new Date(),"yyyy-MM-dd"), receiver.activity);
		}
	}
	

}
