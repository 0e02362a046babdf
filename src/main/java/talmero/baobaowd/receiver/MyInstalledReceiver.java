/*
 * On a package-added broadcast, reads the package name from the data URI. Only when that name was
 * in DownloadAppHelper.downloadAPkList does it remove the name and start AppAwardThread for it.
 */
package talmero.baobaowd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.handler.DownloadAppHelper;

/**
 * 应用安装完成：从本应用下载的应用（appId 即包名）装好后领取安装奖励
 */
public class MyInstalledReceiver extends BroadcastReceiver {

	Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null) {
			String appId = intent.getData().getSchemeSpecificPart();
			// remove returns true only when the name was present, so each listed package starts
			// the award thread once.
			if (DownloadAppHelper.downloadAPkList.remove(appId)) {
				new AppAwardThread(this, appId).start();
			}
		}
	}
}
