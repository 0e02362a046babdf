/*
 * Shared numeric codes and limits for favorites, follow lists, posting and image sources.
 * TMP_IMAGE_FILE_LOCATION is fixed when the class loads, under the external storage root, and ends
 * with a slash so file names can be appended.
 */
package talmero.baobaowd.util;

import android.os.Environment;

public class Constants {

	/** 收藏类型 */
	public static final int QUESTION_FAV_ID = 1;
	public static final int TOPIC_FAV_ID = 2;
	public static final int ARRICLE_FAV_ID = 3;

	/** 关注 / 粉丝列表 */
	public static final int FOLLOW_TYPE_ATTENTION = 1;
	public static final int FOLLOW_TYPE_FANS = 2;

	/** 发帖最多图片数、正文和标题的最大长度 */
	public static final int IMAGE_COUNT = 9;
	public static final int MAXLEN_TOPIC = 1000;
	public static final int MAXLEN_Title = 30;

	/** 图片来源 */
	public static final int FROM_CAMERA = 1;
	public static final int FROM_GALLERY = 2;

	/** 拍照临时文件目录 */
	public static final String TMP_IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory().getPath() + "/myimage/";
}
