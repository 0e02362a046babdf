// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.upload.UploadTaskImpl (one upload and its listener).
package com.alibaba.sdk.android.media.upload;

import java.io.File;

import android.os.Handler;
import android.os.Looper;

public class UploadTaskImpl implements UploadTask {

	public final String id;
	public final String namespace;
	public final File file;
	public final UploadOptions options;
	final UploadListener listener;
	final Result result = new Result();
	boolean done;

	public UploadTaskImpl(String id, File file, String namespace, UploadOptions options, UploadListener listener) {
		this.id = id;
		this.file = file;
		this.namespace = namespace;
		this.options = options;
		this.listener = listener;
	}

	public Result getResult() {
		return result;
	}

	/** Tells the listener on the main thread, once. */
	private void finish(final String url, final UploadFailReason reason, final boolean cancelled) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				synchronized (UploadTaskImpl.this) {
					if (done) {
						return;
					}
					done = true;
				}
				if (listener == null) {
					return;
				}
				if (cancelled) {
					listener.onUploadCancelled(UploadTaskImpl.this);
				} else if (reason != null) {
					listener.onUploadFailed(UploadTaskImpl.this, reason);
				} else {
					result.url = url;
					listener.onUploadComplete(UploadTaskImpl.this);
				}
			}
		});
	}

	public void onUploadComplete(String url) {
		finish(url, null, false);
	}

	public void onUploadFailed(UploadFailReason reason) {
		finish(null, reason, false);
	}

	public void onUploadCancelled() {
		finish(null, null, true);
	}
}
