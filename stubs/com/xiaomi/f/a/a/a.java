// Stand-in for Xiaomi MiPush's obfuscated com.xiaomi.f.a.a.a (the SDK's log switch): logs nothing.
package com.xiaomi.f.a.a;

public class a {

	public static void a() {
	}

	public static void c() {
	}
}
