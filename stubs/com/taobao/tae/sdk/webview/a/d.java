// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.webview.a.d (a script bridge of the login page).
package com.taobao.tae.sdk.webview.a;

public interface d {
}
