// Stand-in for Tencent WeChat SDK's com.tencent.mm.sdk.openapi.BaseReq (a request sent to the WeChat app).
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

	public String transaction;
}
