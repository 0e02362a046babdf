// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.webview.a.b (the login page's bridge; no Taobao login page calls it here).
package com.taobao.tae.sdk.webview.a;

public class b implements d {
}
