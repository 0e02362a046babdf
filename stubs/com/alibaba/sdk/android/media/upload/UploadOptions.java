// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.upload.UploadOptions (folder, file name and server callback of an upload).
package com.alibaba.sdk.android.media.upload;

public class UploadOptions {

	public String dir;
	public String aliases;
	public CallBackRequest callBackRequest;

	public static class Builder {

		private final UploadOptions mOptions = new UploadOptions();

		public Builder dir(String dir) {
			mOptions.dir = dir;
			return this;
		}

		public Builder aliases(String aliases) {
			mOptions.aliases = aliases;
			return this;
		}

		public Builder callBackRequest(CallBackRequest callBackRequest) {
			mOptions.callBackRequest = callBackRequest;
			return this;
		}

		public UploadOptions build() {
			return mOptions;
		}
	}

	/** The request the storage service sends to the app's server once a file is stored. */
	public static class CallBackRequest {

		public final String[] callbackUrls;
		public final String callbackHost;
		public final String callbackBody;
		public final String callbackBodyType;

		public CallBackRequest(String[] callbackUrls, String callbackHost, String callbackBody, String callbackBodyType) {
			this.callbackUrls = callbackUrls;
			this.callbackHost = callbackHost;
			this.callbackBody = callbackBody;
			this.callbackBodyType = callbackBodyType;
		}
	}
}
