// Stand-in for Sina Weibo SDK's com.weibo.sdk.android.net.HttpManager (sends a Weibo open-API request and returns the answer).
// The Weibo server is not here: a request fails with a WeiboException, unless a test's own call
// (setTestResponse) handed the answer for that URL.
package com.weibo.sdk.android.net;

import java.util.HashMap;
import java.util.Map;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

public class HttpManager {

	private static final Map<String, String> sTestResponses = new HashMap<String, String>();

	/** For tests: the answer a request to url gets. */
	public static void setTestResponse(String url, String response) {
		sTestResponses.put(url, response);
	}

	public static String openUrl(String url, String method, WeiboParameters params, String file) throws WeiboException {
		String response = sTestResponses.get(url);
		if (response == null) {
			throw new WeiboException("Weibo server is not reachable here", 503);
		}
		return response;
	}
}
