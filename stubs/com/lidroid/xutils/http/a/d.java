// Stand-in for xUtils' obfuscated com.lidroid.xutils.http.a.d (RequestCallBack: progress, success and failure of a request).
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.exception.HttpException;

public abstract class d<T> {

	/** onSuccess */
	public abstract void b();

	/** onLoading: total bytes, bytes so far, whether uploading */
	public void a(long total, long current, boolean isUploading) {
	}

	/** onFailure */
	public abstract void a(HttpException error);
}
