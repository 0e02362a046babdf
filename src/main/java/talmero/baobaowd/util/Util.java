/*
 * Shows a short toast whose text comes from a string resource id.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.widget.Toast;

public class Util {

	/**
	 * 提示一句资源里的文字
	 */
	public static void showAlter(Activity activity, int resId) {
		Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
	}
}
