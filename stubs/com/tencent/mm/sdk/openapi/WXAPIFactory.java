// Stand-in for Tencent WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory.
// WeChat is not installed here: registering the app and sending a request both answer false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return false;
			}

			public boolean sendReq(BaseReq req) {
				return false;
			}
		};
	}
}
