// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.utils.StringUtils.
package com.alibaba.sdk.android.media.utils;

public class StringUtils {

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
