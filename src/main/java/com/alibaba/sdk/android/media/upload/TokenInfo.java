/*
 * Immutable value tying a namespace to its token string and an expiry that TokenManager compares
 * with System.currentTimeMillis(), so it is in epoch milliseconds.
 */
package com.alibaba.sdk.android.media.upload;

final class TokenInfo {
	
	public TokenInfo(String namespace, String token, long expire) {
		super();		
		this.namespace = namespace;
		this.token = token;
		this.expire = expire;
	}

	public  final String namespace;

	public final String token;
	
	public final long expire;


}
