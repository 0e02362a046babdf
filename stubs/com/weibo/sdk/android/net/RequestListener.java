// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.net.RequestListener (answer of a Weibo open-API request).
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

public interface RequestListener {

	void onComplete(String response);

	void onError(WeiboException e);
}
