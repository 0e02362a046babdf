// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.callback.CartProcessCallback (answer of the cart screen; only held here).
package com.taobao.tae.sdk.callback;

public interface CartProcessCallback {
}
