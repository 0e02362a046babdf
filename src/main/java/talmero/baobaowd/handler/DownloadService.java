/*
 * Service form of the same download flow, with every field static. onCreate stores the service as
 * context, fetches the NotificationManager and builds a DownloadMessageHandler on the Looper of
 * the thread running onCreate. downNewFile then shows an ongoing notification at 0%, registers the
 * id and queues a DownloadServiceTask on a pool of five threads. downNewFile reads context and nm,
 * which are null until onCreate has run, so the service must be started before any download is
 * requested.
 */
package talmero.baobaowd.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import talmero.baobaowd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends Service {

	/**
	 * Set in onCreate. The tasks also read it to build their failure text.
	 */
	public static Context context;

	private static ExecutorService executorService = Executors
			.newFixedThreadPool(5);// 管理下载线程的线程池，最多只能同时存在5个线程并发运行
	static NotificationManager nm;
	public static Map<Integer, Integer> download = new HashMap<Integer, Integer>();//下载列表
	public static List<String> downloadAPkList = new ArrayList<String>();//下载列表，内容保存的是appID
	/**
	 * Static, so one true value stops the copy loop of every running DownloadServiceTask.
	 */
	static boolean cancelUpdate = false;// 取消更新
	static DownloadMessageHandler myHandler;
	
	/**
	 * One shared Notification, rebuilt for each new download request.
	 */
	static Notification notification;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so clients can only start this service, not bind to it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("DownloadService=========");
		nm=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		myHandler = new DownloadMessageHandler(this,Looper.myLooper(),this);
		context = this;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	// 下载二进制文件
	private static void downFile(String url, int notifyId, String appName,
			String filePath, String Id) { 
		executorService.execute(new DownloadServiceTask(url, filePath, notifyId, appName, Id));
	}

	public static void downNewFile(String url, int notifyId, String appName,
			String filePath, String Id) {
		
		// The id works as a guard: while it is in download, repeated calls with the same notifyId
		// do nothing.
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
