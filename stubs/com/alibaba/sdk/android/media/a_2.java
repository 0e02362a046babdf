// Stand-in for Alibaba media SDK's obfuscated com.alibaba.sdk.android.media.a_2 (the device's unique id, utdid): there is none here.
package com.alibaba.sdk.android.media;

public class a_2 {

	public static String a() {
		return null;
	}
}
