// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.upload.UploadTask (one upload; its result holds the stored file's address).
package com.alibaba.sdk.android.media.upload;

public interface UploadTask {

	Result getResult();

	class Result {
		/** Address the uploaded file can be read back from. */
		public String url;
	}
}
