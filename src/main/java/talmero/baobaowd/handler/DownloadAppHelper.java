/*
 * Starts app downloads. downNewFile registers the notifyId, shows an ongoing notification at 0%
 * and queues a DownloadAppTask on a shared pool of five threads. The maps and list are static, so
 * every helper, the handler and the tasks share them. A notifyId already in download is ignored
 * until the handler removes it on success or failure. The constructor creates the handler, so it
 * needs a thread with a Looper; it also fills the static NotificationManager the first time it
 * runs.
 */
package talmero.baobaowd.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadAppHelper {

	public Context context;
	/**
	 * 新建任务
	 */
	public static final int BEGIN = 0;
	/**
	 * 下载成功
	 */
	public static final int DOWNLOADSUCCESS = 2;
	/**
	 * 下载失败
	 */
	public static final int DOWNLOADFAILED = 4;
	/**
	 * 更新下载进度
	 */
	public static final int DOWNLOADING = 3;

	private static ExecutorService executorService = Executors
			.newFixedThreadPool(5);// 管理下载线程的线程池，最多只能同时存在5个线程并发运行
	static NotificationManager nm;
	/**
	 * Maps notifyId to the last reported percent. An entry being present marks a download as
	 * active.
	 */
	public static Map<Integer, Integer> download = new HashMap<Integer, Integer>();//下载列表
	public static List<String> downloadAPkList = new ArrayList<String>();//下载列表，内容保存的是appID
	/**
	 * Checked by the task on every chunk; true stops the copy and deletes the file.
	 */
	boolean cancelUpdate = false;// 取消更新
	DownloadAppHandler myHandler;
	/**
	 * Replaced on each new download, so the handler always updates whichever notification was
	 * built last.
	 */
	Notification notification;

	public DownloadAppHelper(Context context) {
		this.context = context;
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		}
		myHandler = new DownloadAppHandler(this,context);
	}

	// 下载二进制文件
	private void downFile(String url, int notifyId, String appName,
			String filePath, String Id) { 
		executorService.execute(new DownloadAppTask(this,url, filePath, notifyId, appName, Id));
	}

	public void downNewFile(String url, int notifyId, String appName,
			String filePath, String Id) {
		
		// Registering the id and posting the notification happen before the task is queued,
		// because the task's progress check unboxes download.get(notifyId).
		if (!download.containsKey(notifyId)) {
			notification=new Notification();
			notification.icon = android.R.drawable.stat_sys_download;
			notification.tickerText = appName
					+ context.getString(R.string.app_download_beginning);
			notification.when = System.currentTimeMillis(); // 通知产生的时间，会在通知信息里显示

			notification.defaults = Notification.DEFAULT_LIGHTS;
			notification.flags = Notification.FLAG_NO_CLEAR
					| Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					notifyId, new Intent(), 0);
			notification
					.setLatestEventInfo(context, appName, "0%", pendingIntent);
			download.put(notifyId, 0);// 放入下载列表
			nm.notify(notifyId, notification);
			downloadAPkList.add(Id);// 放入下载列表
			downFile(url, notifyId, appName, filePath, Id);
		}
	}

}
