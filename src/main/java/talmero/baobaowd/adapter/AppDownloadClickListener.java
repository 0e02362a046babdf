/*
 * Handles taps on an app row's action button by reading the button's current label and choosing
 * one of four actions: launch the installed app, download it, install the downloaded APK, or claim
 * the task reward through AppAwardThread. The download and reward actions need a connection and
 * otherwise show a network error toast. Any exception inside the handler is printed and swallowed.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.data.UserApp;
import talmero.baobaowd.handler.DownloadAppHelper;
import talmero.baobaowd.util.AppHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

import java.io.File;

final class AppDownloadClickListener implements View.OnClickListener {
	private final UserApp app; // 当前应用
	private final int position; // 当前位置

	private final AppAdapter.HolderView holderView; // 存放该视图的控件名
	// 下载应用
	final AppAdapter adapter;
	AppDownloadClickListener(AppAdapter adapter,AppAdapter.HolderView holderView, UserApp app, int position)
	{
		this.adapter=adapter;
		this.holderView = holderView;
		this.app = app;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		try {
			// The label is the only state consulted, so the adapter must set it to exactly one of
			// these four strings; any other text makes the tap do nothing.
			if (holderView.getDownloadBt().getText().equals(adapter.mContext.getString(R.string.action_app_open)))// 打开
			{
				Intent intent = adapter.mContext.getPackageManager()
						.getLaunchIntentForPackage(app.getAppId());
				adapter.mContext.startActivity(intent);
			} else if (holderView.getDownloadBt().getText().equals(
					adapter.mContext.getString(R.string.action_download)))// 下载
			{
				// A status above 0 counts as connected.
				if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
					String filePath = adapter.getLocalFilePath(app);
					// A null path ends the download silently, with no toast.
					if (filePath == null)
						return;
					// The second argument is the row position offset by 100, e.g. row 3 passes
					// 103; the URL is trimmed of surrounding whitespace first.
					new DownloadAppHelper(adapter.mContext).downNewFile(app
							.getUrl().trim(), position + 100, app
							.getAppName(), filePath,app.getAppId());
				} else {
					ToastHelper.show(adapter.mContext,
							adapter.mContext.getString(R.string.network_err));
				}
			} else if (holderView.getDownloadBt().getText().equals(
					adapter.mContext.getString(R.string.action_app_install)))// 安装
			{
				File apkfile = new File(adapter.getLocalFilePath(app));
				AppHelper.instanll(apkfile, adapter.mContext);
			} else if (holderView.getDownloadBt().getText().equals(
					adapter.mContext.getString(R.string.action_app_get)))// 领取奖励
			{
				if (NetworkStatus.getNetWorkStatus(adapter.mContext) > 0) {
					new AppAwardThread(adapter,app).start();
				} else {
					ToastHelper.show(adapter.mContext,
							adapter.mContext.getString(R.string.network_err));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
