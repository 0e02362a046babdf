// Stand-in for Tencent QQ Connect's com.tencent.open.HttpStatusException (an open-API answer with a bad HTTP status).
package com.tencent.open;

public class HttpStatusException extends Exception {

	public HttpStatusException(String message) {
		super(message);
	}
}
