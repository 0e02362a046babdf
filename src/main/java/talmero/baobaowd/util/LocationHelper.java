/*
 * Each startGetLocation call builds a new helper and starts its client right away.
 */
package talmero.baobaowd.util;

import android.content.Context;

import com.baidu.location.LocationClient;

import talmero.baobaowd.data.User;

/**
 * 百度定位：定位到城市后把 “省-市-区” 存为用户所在城市（见 LocationReceiveListener）
 */
public class LocationHelper {

	User mUser;
	Context mContext;
	LocationClient mLocationClient;

	private LocationHelper(Context context, User user) {
		mContext = context;
		mUser = user;
		mLocationClient = new LocationClient(context);
		// The listener gets the helper itself, so it can reach mUser and mContext when a location
		// arrives.
		mLocationClient.registerLocationListener(new LocationReceiveListener(this, (byte) 0));
	}

	public static void startGetLocation(Context context, User user) {
		new LocationHelper(context, user).mLocationClient.start();
	}
}
