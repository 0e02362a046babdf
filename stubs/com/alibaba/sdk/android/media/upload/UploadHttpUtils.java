// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.upload.UploadHttpUtils (asks Alibaba's server for an upload token).
// There is no Alibaba token server here, and the MediaService stand-in needs no token: the request answers "unavailable".
package com.alibaba.sdk.android.media.upload;

import com.alibaba.sdk.android.media.utils.NetworkResponse;

public class UploadHttpUtils {

	public static NetworkResponse token(String namespace) {
		return new NetworkResponse(503, "no upload token server here");
	}
}
