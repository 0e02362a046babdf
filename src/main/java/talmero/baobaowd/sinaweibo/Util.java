package talmero.baobaowd.sinaweibo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Util {

	/**
	 * 检查网络
	 * 
	 */
	public static boolean checkNet(Context context) {
		return hasConnectedNetwork(context);
	}

	/**
	 * 判断有无网络
	 * 
	 */
	public static boolean hasConnectedNetwork(Context context) {

		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (null == conn) {
			return false;
		} else {
			NetworkInfo netInfo = conn.getActiveNetworkInfo();
			if (null != netInfo) {
				return true;
			} else {
				return false;
			}
		}

	}
	
	public static void showToast(Context context,String text) {
		System.out.println("showToast====" + text);
	}
	
	public static void showToastLong(Context context,String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

}
