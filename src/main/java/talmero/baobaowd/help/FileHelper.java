/*
 * Builds the app's folder paths under external storage, each ending in a slash, and creates each
 * folder through dir the first time its getter runs. The file helpers delete folder trees, copy
 * files or assets through one buffered copy routine, add a query parameter to a URL, and post a
 * message to a NotifyHandler. The copy methods catch any failure and pass it to
 * LogFile.SaveExceptionLog instead of throwing it.
 */
package talmero.baobaowd.help;

import android.content.Context;
import android.os.Environment;

import talmero.baobaowd.handler.NotifyHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SD 卡上的应用目录（均以 / 结尾）与文件操作
 */
public class FileHelper {

	/**
	 * Unlike the getters below, this one never creates the folder, so it does not depend on
	 * storage being writable.
	 */
	public static String getMyAppPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/baobaowd/";
	}

	public static String getDataPath() {
		return dir(getMyAppPath() + "data/");
	}

	public static String getTempPath() {
		return dir(getMyAppPath() + "temp/");
	}

	public static String getSmallImgPath() {
		return dir(getMyAppPath() + "smallimg/");
	}

	public static String getYunYingPicPath() {
		return dir(getMyAppPath() + "yunying/");
	}

	public static String getMusicPath() {
		return dir(getMyAppPath() + "music/");
	}

	public static String getTempMusicPath() {
		return dir(getMyAppPath() + "tempmusic/");
	}

	public static String getDownloadAppsPath() {
		return dir(getMyAppPath() + "apps/");
	}

	public static String getUserFavDataPath() {
		return dir(getMyAppPath() + "favdata/");
	}

	/**
	 * Calls mkdirs only when the path is missing, which also creates any missing parents. It
	 * returns the same string it was given, so callers always get a path ending in a slash.
	 */
	private static String dir(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	/**
	 * 拼接带一个参数的地址，如 getUrl("http://host/", "type", "other") = http://host/?type=other
	 */
	public static String getUrl(String url, String key, String value) {
		return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
	}

	/**
	 * 把下载进度消息发给通知栏的 handler
	 */
	public static void sendMsg(int what, NotifyHandler handler) {
		// obtainMessage binds the message to this handler, so it is processed on the handler's own
		// thread rather than the caller's.
		handler.sendMessage(handler.obtainMessage(what));
	}

	/**
	 * Works depth first, deleting the children before their folder, because File.delete removes a
	 * directory only when it is empty. A null from listFiles skips the child loop.
	 */
	public static void recursionDeleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] childs = file.listFiles();
			if (childs != null) {
				for (File f : childs) {
					recursionDeleteFile(f);
				}
			}
		}
		file.delete();
	}

	/**
	 * 删除文件夹下的文件，保留文件夹
	 */
	public static void deleteSDCardFolder(File dir) {
		if (dir == null || !dir.exists()) {
			dir.mkdirs();
			return;
		}
		// Only the contents are deleted; dir itself is kept for reuse.
		File[] childs = dir.listFiles();
		if (childs != null) {
			for (File f : childs) {
				recursionDeleteFile(f);
			}
		}
	}

	public static void copyFile(String oldPath, String newPath) {
		copyFile(new File(oldPath), newPath);
	}

	public static void copyFile(File oldFile, String newPath) {
		try {
			copy(new FileInputStream(oldFile), newPath);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	/**
	 * 把 assets 下的文件复制出来
	 */
	public static void copyFile(Context context, String assetName, String newPath) {
		try {
			copy(context.getAssets().open(assetName), newPath);
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	/**
	 * Copies in 1 KB chunks until read returns -1, creating or overwriting newPath. The finally
	 * block closes both streams even when a read or write throws.
	 */
	private static void copy(InputStream in, String newPath) throws Exception {
		OutputStream out = new FileOutputStream(newPath);
		try {
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
			out.close();
		}
	}
}
