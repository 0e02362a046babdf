// Stand-in for Alibaba (Baichuan) SDK's com.alibaba.sdk.android.ResultCode (result codes of SDK calls).
package com.alibaba.sdk.android;

public class ResultCode {

	public static final ResultCode USER_CANCEL = new ResultCode(10003, "user cancel");
	public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10015, "query order result exception");

	public final int code;
	public final String message;

	public ResultCode(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
