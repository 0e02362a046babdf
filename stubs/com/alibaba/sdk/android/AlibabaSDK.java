// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.AlibabaSDK (start-up and service lookup).
// Its services: LoginService (not logged in), TradeService (nothing is paid) and MediaService (stores uploads with the server stand-in).
package com.alibaba.sdk.android;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.media.MediaService;
import com.alibaba.sdk.android.trade.TradeService;

public class AlibabaSDK {

	private static final Map<Class<?>, Object> sServices = new HashMap<Class<?>, Object>();

	static {
		sServices.put(LoginService.class, new LoginService());
		sServices.put(MediaService.class, new MediaService());
		sServices.put(TradeService.class, new TradeService());
	}

	/** Starts the SDK: reports success. */
	public static void asyncInit(Context context, InitResultCallback callback) {
		if (callback != null) {
			callback.onSuccess();
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> type) {
		return (T) sServices.get(type);
	}
}
