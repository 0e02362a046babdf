// Stand-in for xUtils' com.lidroid.xutils.HttpUtils (asynchronous HTTP): downloads over HttpURLConnection on a
// background thread and calls the callback's progress, success and failure on the main thread.
package com.lidroid.xutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;

public class HttpUtils {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public void download(final String url, final String target, final d<File> callback) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						int status = connection.getResponseCode();
						if (status >= 300) {
							fail(callback, new HttpException(status, connection.getResponseMessage()));
							return;
						}
						final long total = connection.getContentLength();
						File file = new File(target);
						if (file.getParentFile() != null) {
							file.getParentFile().mkdirs();
						}
						InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(file);
						try {
							byte[] buffer = new byte[8192];
							long current = 0;
							int n;
							while ((n = in.read(buffer)) > 0) {
								out.write(buffer, 0, n);
								current += n;
								final long done = current;
								// Progress is posted after every buffer read, while xUtils'
								// callback throttles loading updates to its rate, by default once
								// a second.
								mHandler.post(new Runnable() {
									public void run() {
										callback.a(total, done, false);
									}
								});
							}
						} finally {
							out.close();
							in.close();
						}
					} finally {
						connection.disconnect();
					}
					mHandler.post(new Runnable() {
						public void run() {
							callback.b();
						}
					});
				} catch (IOException e) {
					fail(callback, new HttpException(0, e.getMessage()));
				}
			}
		}.start();
	}

	private void fail(final d<File> callback, final HttpException error) {
		mHandler.post(new Runnable() {
			public void run() {
				callback.a(error);
			}
		});
	}
}
