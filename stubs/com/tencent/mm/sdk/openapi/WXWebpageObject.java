// Stand-in for Tencent WeChat SDK's com.tencent.mm.sdk.openapi.WXWebpageObject (a shared web page link).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
