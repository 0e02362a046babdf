// Stand-in for Alibaba media SDK's com.alibaba.sdk.android.media.MediaService (file storage service for pictures and videos).
// The server stand-in is the storage here: the file goes up to it (media/upload.json, at the address the system property
// "baobaowd.server" names, as for the app), the upload's callback request goes to the app's server as the storage service
// would send it, and the listener gets the address the server serves the file at (<server>media/<namespace>/<dir>/<name>).
package com.alibaba.sdk.android.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
					String address = store(task);
					callBack(options);
					task.onUploadComplete(address);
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

	/** Stores the file with the server stand-in; returns the address it is served at. */
	private static String store(UploadTaskImpl task) throws IOException {
		String dir = task.options != null && task.options.dir != null && task.options.dir.length() > 0 ? task.options.dir + "/" : "";
		String name = task.options != null && task.options.aliases != null ? task.options.aliases : task.file.getName();
		String server = System.getProperty("baobaowd.server", "http://127.0.0.1:8080/");
		URL url = new URL((server.endsWith("/") ? server : server + "/") + "media/upload.json?path="
				+ URLEncoder.encode(task.namespace + "/" + dir + name, "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = connection.getOutputStream();
			InputStream in = new FileInputStream(task.file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			if (connection.getResponseCode() != 200) {
				throw new IOException("status " + connection.getResponseCode());
			}
			InputStream answer = connection.getInputStream();
			JsonObject reply;
			try {
				reply = JsonParser.parseReader(new InputStreamReader(answer, "UTF-8")).getAsJsonObject();
			} finally {
				answer.close();
			}
			if (!"0".equals(reply.get("code").getAsString())) {
				throw new IOException(reply.get("errorMsg").getAsString());
			}
			return reply.get("result").getAsString();
		} finally {
			connection.disconnect();
		}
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
