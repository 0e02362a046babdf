/*
 * Started by SoftCacheBitmapLoader.downloadBitmapWithProgress. It creates the cache file first,
 * then fetches the url with a blocking Apache HTTP GET and copies the body into the file in
 * 10240-byte chunks. Progress goes straight to the DownloadProgress callback on this worker
 * thread, not through the loader's handler. Listeners that touch views therefore have to switch
 * threads themselves. Only a non-200 status deletes the file; a failure while reading leaves the
 * partial file on disk.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads an image into the external cache directory, reporting progress, and caches the decoded
 * bitmap in memory.
 */
final class SoftCacheImageDownloadThread extends Thread {
    final SoftCacheBitmapLoader loader;
    private final String url;
    private final String filePrefix;
    private final SoftCacheBitmapLoader.DownloadProgress progress;

    SoftCacheImageDownloadThread(SoftCacheBitmapLoader loader, String url, String filePrefix, SoftCacheBitmapLoader.DownloadProgress progress) {
        this.loader = loader;
        this.url = url;
        this.filePrefix = filePrefix;
        this.progress = progress;
    }

    public final void run() {
        try {
            // Running count of bytes written, passed as the second progress argument.
            int downloaded = 0;
            File cacheDir = this.loader.context.getExternalCacheDir();
            // The file name is the text after the last slash, so two URLs ending in the same name
            // share one cache file unless a prefix tells them apart.
            String fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            if(this.filePrefix != null) {
                fileName = String.valueOf(this.filePrefix) + fileName;
            }

            File file = new File(cacheDir.getAbsoluteFile() + File.separator + fileName);
            // Any existing file is replaced, so a new download always starts from an empty file.
            if(!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            try {
                HttpGet request = new HttpGet(this.url);
                DefaultHttpClient client = new DefaultHttpClient();
                // A new client is made for each download, and execute blocks this thread until the
                // response arrives.
                HttpResponse response = client.execute(request);
                int contentLength;
                if(response.getStatusLine().getStatusCode() == 200) {
                    InputStream content = response.getEntity().getContent();
                    Header header = response.getFirstHeader("Content-Length");
                    // A missing Content-Length header is treated as an unknown length (-1).
                    contentLength = header == null ? -1 : Integer.parseInt(header.getValue());
                    FileOutputStream stream = new FileOutputStream(file);
                    // Only a positive length gets progress updates and the in-memory bitmap cache
                    // entry.
                    if(contentLength > 0 && content != null) {
                        // Example: a 25000-byte body read in full buffers reports 10240, then
                        // 20480, then 25000, and then the final done call.
                        byte[] buffer = new byte[10240];

                        while(true) {
                            int read;
                            if((read = content.read(buffer)) == -1) {
                                // The final call passes true to signal completion, with the
                                // downloaded count equal to the total on a full read.
                                this.progress.updateProgress(contentLength, downloaded, null, true);
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                // The entry is keyed by url, the same as in
                                // SoftCacheBitmapDownloadThread. decodeFile gives null for data it
                                // cannot decode, and that null is what gets wrapped.
                                SoftCacheBitmapLoader.imagecache.put(this.url, new SoftReference(bitmap));
                                break;
                            }

                            downloaded += read;
                            stream.write(buffer, 0, read);
                            this.progress.updateProgress(contentLength, downloaded, null, false);
                        }
                    } else if(contentLength == -1 && content != null) {
                        // Unknown length: copy the body without progress updates
                        byte[] buffer = new byte[10240];

                        while(true) {
                            int read;
                            if((read = content.read(buffer)) == -1) {
                                // Done is reported with -1 for the count, and no bitmap is decoded
                                // or cached on this path.
                                this.progress.updateProgress(contentLength, -1, null, true);
                                break;
                            }

                            stream.write(buffer, 0, read);
                        }
                    }

                    // With a length of 0, or below -1, both loops are skipped. The file stays
                    // empty and no call reports completion.
                    stream.flush();
                    stream.close();
                    content.close();
                } else {
                    // The empty file created above is removed, so a failed status leaves no file
                    // behind.
                    file.delete();
                    this.progress.updateProgress(100, 0, null, true);
                }
            } catch (Exception e) {
                LogFile.SaveExceptionLog(e);
                // On failure the progress is reported as done with 0 of 100, so listeners can stop
                // waiting.
                this.progress.updateProgress(100, 0, null, true);
            }
        } catch (Exception e) {
            // The outer catch covers file setup, for example when the external cache directory is
            // unavailable.
            LogFile.SaveExceptionLog(e);
        }

    }
}
