// Stand-in for Tencent QQ Connect's com.tencent.open.NetworkUnavailableException (the QQ open-API server cannot be reached).
package com.tencent.open;

public class NetworkUnavailableException extends Exception {

	public NetworkUnavailableException(String message) {
		super(message);
	}
}
