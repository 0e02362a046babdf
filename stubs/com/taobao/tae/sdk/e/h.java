// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.e.h (JSON conversion), on gson.
package com.taobao.tae.sdk.e;

import com.google.gson.Gson;

public class h {

	private static final Gson GSON = new Gson();

	public static String a(Object object) {
		return GSON.toJson(object);
	}

	public static <T> T a(String json, Class<T> clazz) {
		return GSON.fromJson(json, clazz);
	}
}
