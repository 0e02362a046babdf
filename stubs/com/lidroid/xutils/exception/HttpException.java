// Stand-in for xUtils' com.lidroid.xutils.exception.HttpException (a failed HTTP request and its status code).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int mExceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		mExceptionCode = exceptionCode;
	}

	/** The HTTP status, or 0 when no answer came. */
	public int getExceptionCode() {
		return mExceptionCode;
	}
}
