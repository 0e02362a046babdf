// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushMessage (a pushed message; here only a test builds one).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Content only; the SDK's message has more fields.
 */
public class MiPushMessage implements Serializable {

	private final String mContent;

	public MiPushMessage(String content) {
		mContent = content;
	}

	public String getContent() {
		return mContent;
	}

	@Override
	public String toString() {
		return "MiPushMessage{content=" + mContent + "}";
	}
}
