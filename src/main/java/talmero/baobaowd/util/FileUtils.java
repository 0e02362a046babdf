/*
 * Clears the temporary images kept under Constants.TMP_IMAGE_FILE_LOCATION.
 */
package talmero.baobaowd.util;

import java.io.File;

/**
 * 发帖时拍照、选图产生的临时图片
 */
public class FileUtils {

	public static final String TMP_JPG_IMAGE_FILE_PREFIX = "tmp_";

	/**
	 * 清空临时图片目录
	 */
	public static void deleteDir() {
		File dir = new File(Constants.TMP_IMAGE_FILE_LOCATION);
		File[] files = dir.listFiles();
		// listFiles returns null when the directory is missing or unreadable, so there is nothing
		// to delete.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Only plain files are removed; subdirectories and the directory itself stay.
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
