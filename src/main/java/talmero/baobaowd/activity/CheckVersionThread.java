/*
 * Checks the server for a newer app version off the UI thread. When the server's version is above
 * the installed versionCode and ShareHelper allows a reminder now, it broadcasts the file path,
 * note and last version.
 */
package talmero.baobaowd.activity;

import android.content.Context;

import talmero.baobaowd.data.VersionData;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.CheckVersion;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.ShareHelper;

final class CheckVersionThread extends Thread {
	final MainActivity activity;
	private final Context context;

	CheckVersionThread(final MainActivity activity, final Context context) {
		super();
		this.activity=activity;
		this.context = context;
	}

	public void run() {
		try {
			VersionData versionData = new CheckVersion(context).connect();
			int versionCode = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
			if (versionData != null) {
				// Example: installed 12 and server 13 go on to the reminder check; an equal or
				// lower server version does nothing.
				if (versionCode < versionData.getPrivateVer()) {
					// 是否达到版本更新提醒的时间间隔
					if (ShareHelper.isAllowCheckVersion(context)) {
						BroadCastHelper.sendUpdateVersionBroadcast(context,
								versionData.getFilepath(), versionData.getNote(),
								versionData.getLastPrivateVer());
					}
				}
			}
		} catch (Exception e) {
			// Any exception from the check or the package lookup is only logged, and no reminder
			// is sent.
			LogFile.SaveExceptionLog(e);
		}
	}
}
