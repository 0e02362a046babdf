// Stand-in for Xiaomi MiPush's obfuscated com.xiaomi.mipush.sdk.d (MiPushClient: register, alias, topic, pause).
// There is no push server here: every call returns quietly, registers nothing and delivers nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class d {

	/** COMMAND_SUBSCRIBE_TOPIC */
	public static final String a_3 = "subscribe-topic";
	/** COMMAND_UNSUBSCRIBE_TOPIC */
	public static final String b = "unsubscibe-topic";

	/** registerPush */
	public static void a(Context context, String appId, String appKey) {
	}

	/** pausePush */
	public static void b(Context context) {
	}

	/** resumePush */
	public static void d(Context context) {
	}

	/** unregisterPush */
	public static void e(Context context) {
	}

	/** setAlias */
	public static void e(Context context, String alias) {
	}

	/** subscribe */
	public static void f(Context context, String topic) {
	}

	/** unsetAlias */
	public static void g(Context context, String alias) {
	}

	/** unsubscribe */
	public static void h(Context context, String topic) {
	}
}
