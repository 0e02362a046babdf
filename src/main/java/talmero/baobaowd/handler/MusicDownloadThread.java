/*
 * Downloads a Music item's file on its own thread to the path that
 * MusicDownloadHelper.getMusicLocalPath gives for its id, reporting to an optional
 * DownloadCallback. The body is copied in 1 KB chunks, replacing any existing file, with
 * onProgress(percent, music) after each chunk when the length is known. music.localFilePath is set
 * once progress reaches 100. On an exception the partial file is deleted and onFailed receives the
 * exception message. The helper's stopDown flag ends the copy at the next chunk without any
 * callback.
 */
package talmero.baobaowd.handler;

import talmero.baobaowd.data.Music;
import talmero.baobaowd.interfaces.DownloadCallback;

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

final class MusicDownloadThread extends Thread {
    final MusicDownloadHelper helper;
    private final DownloadCallback callback;
    private final Music music;

    MusicDownloadThread(MusicDownloadHelper helper, DownloadCallback c, Music m) {
        super();
        this.helper = helper;
        this.callback = c;
        this.music = m;
    }

    @Override
    public final void run() {
		InputStream is = null;
		File downloadingFile = null;
		BufferedInputStream bis = null;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpGet get = new HttpGet(music.getFileUrl());
			HttpResponse response;
		
			response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			is = entity.getContent();
			long total = 0;
			if (is != null) {
				downloadingFile = new File(MusicDownloadHelper.getMusicLocalPath(music.getMusicId()));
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
					if (helper.stopDown) {
						return;
					}
					bos.write(buffer, 0, readCount);
					total += readCount;
					if (length <= 0) {
						continue;
					}
					int progress = (int) (total * 100 / length);
					// Integer division reaches 100 only once all the declared bytes are in; for
					// example 2047 of 2048 gives 99. The path is therefore set just before the
					// last progress call.
					if(progress == 100){
						music.localFilePath = MusicDownloadHelper.getMusicLocalPath(music.getMusicId());
					}
					// callback may be null, so each report is guarded.
					if(callback != null){
						callback.onProgress(progress, music);
					}
				}
				bos.flush();
				fos.flush();
				// With no declared length, no per-chunk progress was sent, so completion is
				// reported here once the stream ends.
				if (length <= 0) {
					music.localFilePath = MusicDownloadHelper.getMusicLocalPath(music.getMusicId());
					if(callback != null){
						callback.onProgress(100, music);
					}
				}
				is.close();
			}
		} catch (Exception e) {
		    e.printStackTrace();
			if (downloadingFile != null && downloadingFile.exists()) {
				downloadingFile.delete();
			}
			if(callback != null){
				callback.onFailed(music, e.getMessage());
			}
			return;
		} finally {
			try {
				// A close failure here is also reported as a failure, even after a successful
				// download.
				if (bos != null) {
					bos.close();
				}
				if (fos != null) {
					fos.close();
				}
				if (bis != null) {
					bis.close();
				}
			} catch (Exception e1) {
				if(callback != null){
					callback.onFailed(music, e1.getMessage());
				}
			}
		}
    }
}
