// Stand-in for Taobao TAE SDK's com.taobao.tae.sdk.constant.RequestCode (request codes of the screens it starts for a result).
package com.taobao.tae.sdk.constant;

public class RequestCode {

	public static final int OPEN_H5_LOGIN = 559;
	public static final int OPEN_TAOBAO = 560;
	public static final int OPEN_H5_TRADE = 561;
	public static final int OPEN_PAY = 562;
}
