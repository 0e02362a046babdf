// Stand-in for Taobao TAE SDK's obfuscated com.taobao.tae.sdk.e.a_2 (builds the result Intent of a TAE screen).
// The extras are the ones CallbackContext reads: "message" on failure, "data" on success.
package com.taobao.tae.sdk.e;

import android.content.Intent;

public class a_2 {

	public static Intent c(String message) {
		Intent intent = new Intent();
		intent.putExtra("message", message);
		return intent;
	}

	public static Intent d(String data) {
		Intent intent = new Intent();
		intent.putExtra("data", data);
		return intent;
	}
}
