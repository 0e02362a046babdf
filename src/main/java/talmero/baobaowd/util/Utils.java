/*
 * Small static helpers: a network check, starting activities and web pages, list membership,
 * remaining-time text, attachment markup in post bodies, and recursive deletion and sizing of
 * files.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.entity.YoYoFileType;

import java.io.File;
import java.util.List;

public class Utils {

	public static boolean isNetAvailable(Context context) {
		// Any status above zero counts as connected.
		return NetworkStatus.getNetWorkStatus(context) > 0;
	}

	public static void goActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	public static void goHtmlActivity(Context context, String title, String url) {
		WebInsideHelper.goWebInside(context, url, title);
	}

	public static boolean isExistPath(String path, List<String> paths) {
		return paths != null && paths.contains(path);
	}

	/**
	 * 剩余秒数转成 “剩x天x小时”
	 */
	public static String convertTimeToDay(Context context, Integer leftTime) {
		// A null leftTime counts as 0. For 90061 seconds, 86400 make one day and the remaining
		// 3661 make one hour. Minutes and seconds are dropped, giving 剩1天1小时.
		int seconds = leftTime == null ? 0 : leftTime.intValue();
		int day = seconds / (24 * 3600);
		int hour = seconds % (24 * 3600) / 3600;
		return "剩" + day + "天" + hour + "小时";
	}

	/**
	 * 正文里的附件标记，如 {#YOYO class=video value=附件id /YOYO#}，ExpressionHelper 按它解析
	 */
	public static String formateYoYoUrl(YoYoFileType type, String url) {
		// The enum constant's name is lowercased, so a constant named VIDEO gives class=video.
		return "{#YOYO class=" + type.name().toLowerCase() + " value=" + url + " /YOYO#}";
	}

	public static void RecursionDeleteFile(File file) {
		// Children are deleted first because File.delete cannot remove a directory that is not
		// empty. listFiles returns null on an I/O error, and the children are then skipped.
		if (file.isDirectory()) {
			File[] childs = file.listFiles();
			if (childs != null) {
				for (File f : childs) {
					RecursionDeleteFile(f);
				}
			}
		}
		file.delete();
	}

	public static long getDirSize(File dir) {
		if (dir == null || !dir.exists()) {
			return 0;
		}
		if (!dir.isDirectory()) {
			// A plain file counts its own length. A directory counts only the sum of its contents,
			// recursively, and not the directory entries themselves.
			return dir.length();
		}
		long size = 0;
		File[] childs = dir.listFiles();
		if (childs != null) {
			for (File f : childs) {
				size += getDirSize(f);
			}
		}
		return size;
	}
}
