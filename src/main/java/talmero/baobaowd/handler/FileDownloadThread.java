/*
 * Downloads one URL to a local file on its own thread, reporting to a
 * MusicDownloadHelper.DownloadProgress listener. The response body is copied in 1 KB chunks into
 * localPath, replacing any existing file, with setProgress(percent, false) after each chunk and a
 * final setProgress(100, true). On any exception the partial file is deleted and setProgress(-1,
 * true) is sent. Setting the helper's stopDown flag ends the copy at the next chunk with no
 * further report.
 */
package talmero.baobaowd.handler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class FileDownloadThread extends Thread {
    final MusicDownloadHelper helper;
    private final String url;
    private final String localPath;
    private final MusicDownloadHelper.DownloadProgress progressListener;

    FileDownloadThread(MusicDownloadHelper helper, String url, String localPath, MusicDownloadHelper.DownloadProgress l) {
        super();
        this.helper = helper;
        this.url = url;
        this.localPath = localPath;
        this.progressListener = l;
    }

    @Override
    public final void run() {
        int downloadProgress = 0;
		InputStream is = null;
		File downloadingFile = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);
			HttpResponse response;
		
			response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			is = entity.getContent();
			long total = 0;
			// If the entity gives no content stream, nothing is written and the listener is never
			// called.
			if (is != null) {
				downloadingFile = new File(localPath);
				if (downloadingFile.exists()) {
					downloadingFile.delete();
				}
				downloadingFile.createNewFile();
				bis = new BufferedInputStream(is);
				fos = new FileOutputStream(downloadingFile);
				bos = new BufferedOutputStream(fos);
				byte[] buffer = new byte[1024];
				int readCount = 0;
				while ((readCount = bis.read(buffer)) != -1) {
					// This is checked after each read and before the write, so a stop keeps only
					// the bytes already written and sends neither completion nor failure.
					if (helper.stopDown) {
						return;
					}
					bos.write(buffer, 0, readCount);
					total += readCount;
					// Percentage of bytes read over the declared length, e.g. 512 of 2048 bytes
					// gives 25. With an unknown length (-1 or 0) only the final 100 is reported.
					if (length <= 0) {
						continue;
					}
					int newProgress = (int) (total * 100 / length);
					downloadProgress = newProgress;
					progressListener.setProgress(downloadProgress, false);
				}
				// This is reached even when the length is unknown, so 100 with done=true is the
				// single completion signal.
				downloadProgress = 100;
				progressListener.setProgress(downloadProgress, true);
				bos.flush();
				fos.flush();
				is.close();
			}
		} catch (Exception e) {
		    e.printStackTrace();
			if (downloadingFile != null && downloadingFile.exists()) {
				downloadingFile.delete();
			}
			progressListener.setProgress(-1, true);
			return;
		} finally {
			try {
				bos.close();
				fos.close();
				bis.close();
			} catch (Exception e1) {
			}
		}
    }
}
