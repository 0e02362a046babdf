/*
 * Downloads a URL with Apache HttpClient into a file in the external cache directory. It reads in
 * 10 KB chunks and reports through a DownloadProgress callback. The file is created first and
 * filled after a 200 reply. A body of known length is also decoded from disk and put into the
 * loader's bitmap cache. A non-200 status or an error inside the HTTP block ends with
 * updateProgress(100, 0, null, true).
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class ImageDownloadThread extends Thread
{

    final /* synthetic */BitmapLoader loader;
    private final String url;
    private final String fileNamePrefix;
    private final BitmapLoader.DownloadProgress progress;

    ImageDownloadThread(BitmapLoader loader, String url, String fileNamePrefix, BitmapLoader.DownloadProgress progress)
    {
        super();
        this.loader = loader;
        this.url = url;
        this.fileNamePrefix = fileNamePrefix;
        this.progress = progress;
    }

    @Override
    public final void run()
    {

        try
        {

            File cachedir = loader.context.getExternalCacheDir();

            String fileName = url.substring(url.lastIndexOf("/") + 1);
            // 添加文件名前缀
            if (fileNamePrefix != null)
            {
                fileName = fileNamePrefix + fileName;
            }

            // A null cache directory or a failed createNewFile throws before the inner try. The
            // outer catch only logs, so no progress call is made.
            File cacheFile = new File(cachedir.getAbsoluteFile() + File.separator + fileName);

            if (!cacheFile.exists())
            {
                cacheFile.createNewFile();
            }
            else
            {
                // 如果文件已经存在，就先删除再新建一个
                cacheFile.delete();
                cacheFile.createNewFile();
            }

            try
            {
                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                HttpResponse response = httpClient.execute(httpGet);

                if (response.getStatusLine().getStatusCode() == 200)
                {
                    InputStream inputStream = response.getEntity().getContent();
                    // A response with no Content-Length header is treated as an unknown length
                    // (-1) and goes to the totalLen == -1 branch.
                    Header lengthHeader = response.getFirstHeader("Content-Length");
                    int totalLen = lengthHeader == null ? -1 : Integer.parseInt(lengthHeader.getValue());
                    FileOutputStream fos = new FileOutputStream(cacheFile);
                    int count = 0;

                    // With Content-Length 25000, each read returns up to 10,240 bytes, for example
                    // 10240, 10240, 4520. After each read comes updateProgress(25000, count, null,
                    // false), and at the end one call with true. A length of 0 matches neither
                    // branch: the file stays empty and no progress call is made.
                    if ((totalLen > 0) && (inputStream != null))
                    {
                        byte[] buf = new byte[1024 * 10];
                        int len;
                        while ((len = inputStream.read(buf)) != -1)
                        {
                            count += len;
                            fos.write(buf, 0, len);

                            progress.updateProgress(totalLen, count, null, false);
                        }
                        progress.updateProgress(totalLen, count, null, true);
                        // Decoded from the saved file because the stream has already been used up
                        // writing it.
                        Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                        loader.putBitmapToCache(bitmap, url);
                    }
                    else if ((totalLen == -1) && (inputStream != null))
                    {
                        // 如果服务器没有返回文件长度（大小未知），只写入文件
                        byte[] buf = new byte[1024 * 10];
                        int len;
                        while ((len = inputStream.read(buf)) != -1)
                        {
                            fos.write(buf, 0, len);
                        }
                        // With no known length, -1 is passed as both total and count. The bitmap
                        // is not decoded or cached here, so only the file holds it.
                        progress.updateProgress(totalLen, -1, null, true);
                    }
                    fos.flush();
                    fos.close();
                    inputStream.close();
                }
                else
                {
                    // The empty file created above is removed, then done is reported with total
                    // 100 and count 0.
                    cacheFile.delete();
                    progress.updateProgress(100, 0, null, true);
                }
            }
            catch (Exception e)
            {
                LogFile.SaveExceptionLog(e);
                progress.updateProgress(100, 0, null, true);
            }
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }
    }
}
