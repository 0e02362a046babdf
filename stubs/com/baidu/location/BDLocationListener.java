// Stand-in for Baidu location SDK's com.baidu.location.BDLocationListener (told each location fix).
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
