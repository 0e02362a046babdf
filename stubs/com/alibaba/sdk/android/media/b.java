// Stand-in for Alibaba media SDK's obfuscated com.alibaba.sdk.android.media.b (upload statistics): records nothing.
package com.alibaba.sdk.android.media;

import com.alibaba.sdk.android.media.upload.UploadFailReason;

public class b {

	public static void a(String action, long size, long elapsed, int success, UploadFailReason reason) {
	}
}
