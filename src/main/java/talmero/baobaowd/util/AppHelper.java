/*
 * Hands a downloaded APK file to the system package installer.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AppHelper {

	/**
	 * 打开系统安装界面安装下载好的 apk
	 */
	public static void instanll(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets this start from a non-Activity context, such as a service.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
