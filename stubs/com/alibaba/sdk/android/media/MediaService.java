// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.MediaService (file storage service for pictures and videos).
// Stores the file in the app's cache folder (<cache>/alimedia/<namespace>/<dir>/<name>), sends the upload's
// callback request to the app's server as the storage service would, and calls back with the stored file's address.
package com.alibaba.sdk.android.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.media.upload.UploadFailReason;
import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTaskImpl;

public class MediaService {

	private final Map<String, UploadTaskImpl> mTasks = new HashMap<String, UploadTaskImpl>();

	/** Returns the task id (32 hex digits). */
	public String upload(final File file, String namespace, final UploadOptions options, UploadListener listener) {
		String id = UUID.randomUUID().toString().replace("-", "");
		final UploadTaskImpl task = new UploadTaskImpl(id, file, namespace, options, listener);
		synchronized (mTasks) {
			mTasks.put(id, task);
		}
		new Thread() {
			@Override
			public void run() {
				try {
					File stored = store(task);
					callBack(options);
					task.onUploadComplete(Uri.fromFile(stored).toString());
				} catch (IOException e) {
					task.onUploadFailed(new UploadFailReason(e.getMessage()));
				}
			}
		}.start();
		return id;
	}

	public void cancelUpload(String taskId) {
		UploadTaskImpl task;
		synchronized (mTasks) {
			task = mTasks.remove(taskId);
		}
		if (task != null) {
			task.onUploadCancelled();
		}
	}

	private static File store(UploadTaskImpl task) throws IOException {
		Context context = AlibabaSDK.getContext();
		File root = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
		File folder = new File(root, "alimedia/" + task.namespace + "/" + (task.options != null && task.options.dir != null ? task.options.dir : ""));
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot create " + folder);
		}
		String name = task.options != null && task.options.aliases != null ? task.options.aliases : task.file.getName();
		File stored = new File(folder, name);
		InputStream in = new FileInputStream(task.file);
		try {
			OutputStream out = new FileOutputStream(stored);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		return stored;
	}

	/** Sends the callback body to the app's server; its answer is not needed. */
	private static void callBack(UploadOptions options) {
		UploadOptions.CallBackRequest request = options != null ? options.callBackRequest : null;
		if (request == null || request.callbackUrls == null) {
			return;
		}
		for (String url : request.callbackUrls) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", request.callbackBodyType);
				OutputStream out = connection.getOutputStream();
				out.write(request.callbackBody != null ? request.callbackBody.getBytes("UTF-8") : new byte[0]);
				out.close();
				connection.getResponseCode();
				connection.disconnect();
			} catch (IOException e) {
			}
		}
	}
}
