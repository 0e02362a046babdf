/*
 * Drives the download progress notification and the end of an apk download on the thread that owns
 * this Handler. Other threads store the downloaded and total lengths and the local path through
 * the setters, then post what codes; each code rebuilds the notification with the current
 * percentage or ends it. On completion it clears the download flag in LightDBHelper and installs
 * the file, and on failure it clears the flag and shows a toast.
 */
package talmero.baobaowd.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.AppHelper;

import java.io.File;

/**
 * 新版本 apk 下载的通知栏进度：DownloadThread 写入长度，NotifyThread 每秒发消息
 * what：0 开始，1 进度，2 完成（安装），-1 失败
 */
public class NotifyHandler extends Handler {

	/**
	 * A single fixed id, so each progress update replaces the previous notification and cancel
	 * removes it.
	 */
	private static final int NOTIFY_ID = 1001;

	private Context mContext;
	private NotificationManager mManager;
	/**
	 * volatile because these are written by download threads and read on this Handler's thread.
	 */
	private volatile int downloadFileLength = 0;
	private volatile int filelength = 0;
	private volatile String localFilePath;

	public NotifyHandler(Context context) {
		mContext = context;
		mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			notify(0);
			break;
		case 1:
			// Multiplying as a long avoids int overflow past about 21 MB; 3,000,000 of 6,000,000
			// bytes gives 50. A total of 0 shows 0%.
			notify(filelength > 0 ? (int) (downloadFileLength * 100L / filelength) : 0);
			break;
		case 2:
			mManager.cancel(NOTIFY_ID);
			// Cleared on both success and failure so another download can start.
			LightDBHelper.setIsDownloadApk(mContext, false);
			// Installs only if a path was set before the completion message.
			if (localFilePath != null) {
				AppHelper.instanll(new File(localFilePath), mContext);
			}
			break;
		case -1:
			mManager.cancel(NOTIFY_ID);
			LightDBHelper.setIsDownloadApk(mContext, false);
			Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	private void notify(int progress) {
		Notification notification = new Notification.Builder(mContext)
				.setSmallIcon(R.drawable.baobaowd_icon)
				.setContentTitle(mContext.getString(R.string.app_name))
				.setContentText(progress + "%")
				.setProgress(100, progress, false)
				.build();
		mManager.notify(NOTIFY_ID, notification);
	}

	public int getDownloadFileLength() {
		return downloadFileLength;
	}

	public void setDownloadFileLength(int downloadFileLength) {
		this.downloadFileLength = downloadFileLength;
	}

	public int getFilelength() {
		return filelength;
	}

	public void setFilelength(int filelength) {
		this.filelength = filelength;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}
}
