// Stand-in for Tencent WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (the WeChat app's API handle).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Sends a request to the WeChat app; false when it was not sent. */
	boolean sendReq(BaseReq req);
}
