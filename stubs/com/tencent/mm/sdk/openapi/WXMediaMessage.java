// Stand-in for Tencent WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage (title, description and content of a shared message).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

	public interface IMediaObject {
	}

	public String title;
	public String description;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
