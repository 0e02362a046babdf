// Stand-in for Baidu location SDK's com.baidu.location.LocationClient (the device's locator; held by util.LocationHelper).
// A device: once started it reports the location a test's own call set (setTestLocation), else none.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

	private static BDLocation sTestLocation;

	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private boolean mStarted;

	/** For tests: the location the device reports; null reports none. */
	public static void setTestLocation(BDLocation location) {
		sTestLocation = location;
	}

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	/**
	 * This start() posts at most one fix, the test location, to the listeners on the main thread;
	 * Baidu's client locates the device itself.
	 */
	public void start() {
		mStarted = true;
		final BDLocation location = sTestLocation;
		if (location == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!mStarted) {
					return;
				}
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		mStarted = false;
	}

	public boolean isStarted() {
		return mStarted;
	}
}
