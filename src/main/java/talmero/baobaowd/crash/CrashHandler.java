/*
 * Crash capture for the whole process. init installs the singleton as the default
 * uncaught-exception handler and remembers the previous one. Each crash writes its stack trace to
 * a new .cr file and then passes the exception on to that previous handler. On a later start,
 * sendPreviousReportsToServer lists those files and sends them one by one from a background
 * thread.
 */
package talmero.baobaowd.crash;

import android.content.Context;

import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.SendCrashReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常处理：把崩溃报告存成应用目录下的 .cr 文件，下次启动时交给 sendPreviousReportsToServer
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {
	}

	/**
	 * Synchronized, so threads that race here still end up sharing one instance.
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		// 已注册过（Application 再次创建）时不把自己当作下一个处理者
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		saveCrashInfoToFile(ex);
		// Delegating lets the previous handler do its usual work once the file is saved; with none
		// set, this method just returns.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private void saveCrashInfoToFile(Throwable ex) {
		try {
			// The millisecond clock value in the name keeps the files apart; for example, 12345
			// gives crash-12345.cr.
			File file = new File(mContext.getFilesDir(), "crash-" + System.currentTimeMillis() + ".cr");
			PrintWriter writer = new PrintWriter(new FileWriter(file));
			ex.printStackTrace(writer);
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在后台线程把以前的崩溃报告写进日志并发给服务器，服务器收下的删除，其余留到下次启动
	 */
	public void sendPreviousReportsToServer() {
		final String[] reports = mContext.getFilesDir().list(new CrashFileFilter(this));
		// list returns null when the directory cannot be read; an empty array still starts the
		// thread, which then has nothing to send.
		if (reports == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				sendReports(reports);
			}
		}.start();
	}

	private void sendReports(String[] reports) {
		for (String name : reports) {
			File file = new File(mContext.getFilesDir(), name);
			try {
				FileInputStream in = new FileInputStream(file);
				// The whole file is read into one buffer sized from its length.
				byte[] data = new byte[(int) file.length()];
				in.read(data);
				in.close();
				// The file name is put first, so the log and the server can tell the reports
				// apart.
				String report = name + "\n" + new String(data, "UTF-8");
				LogFile.SaveLog(report);
				ResultDTO result = new SendCrashReport(report).postConnect();
				// Only a result code of "0" counts as accepted. A null result, any other code or
				// an exception keeps the file for the next start.
				if (result != null && "0".equals(result.getCode())) {
					file.delete();
				}
			} catch (Exception e) {
				LogFile.SaveExceptionLog(e);
			}
		}
	}
}
