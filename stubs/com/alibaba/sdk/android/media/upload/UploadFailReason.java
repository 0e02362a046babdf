// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.upload.UploadFailReason (why an upload or its token request failed).
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.FailReason;
import com.alibaba.sdk.android.media.utils.NetworkResponse;

public class UploadFailReason extends FailReason {

	public UploadFailReason() {
		super("unknown");
	}

	public UploadFailReason(String message) {
		super(message);
	}

	public UploadFailReason(NetworkResponse response) {
		super("status " + response.getStatusCode() + ": " + response.getStrBody());
	}
}
