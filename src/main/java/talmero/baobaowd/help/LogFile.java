/*
 * Sends exception and message logs to logcat under one tag and appends each, with a timestamp, to
 * log.txt in the app folder from FileHelper. Every call opens, writes and closes the file. When
 * open fails it returns null, and the entry then reaches logcat only.
 */
package talmero.baobaowd.help;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：写到 logcat，并追加到 SD 卡上的 log.txt
 */
public class LogFile {

	private static final String TAG = "baobaowd";

	public static void SaveExceptionLog(Exception e) {
		Log.e(TAG, "exception", e);
		PrintWriter writer = open();
		if (writer != null) {
			writer.println(now() + " " + e);
			e.printStackTrace(writer);
			writer.close();
		}
	}

	public static void SaveLog(String log) {
		Log.i(TAG, String.valueOf(log));
		PrintWriter writer = open();
		if (writer != null) {
			writer.println(now() + " " + log);
			writer.close();
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	private static PrintWriter open() {
		try {
			File dir = new File(FileHelper.getMyAppPath());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The true argument opens the file in append mode, so earlier entries are kept.
			return new PrintWriter(new FileWriter(new File(dir, "log.txt"), true));
		} catch (Exception e) {
			return null;
		}
	}
}
