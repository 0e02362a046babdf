/*
 * Opens HtmlActivity, passing the given url and title as the extras "url" and "title".
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;

import talmero.baobaowd.activity.HtmlActivity;

public class WebInsideHelper {

	public static void goWebInside(Context activity,String url, String title) {
		Intent intent = new Intent(activity, HtmlActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

}
