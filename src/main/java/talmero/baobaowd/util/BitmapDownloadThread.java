/*
 * Downloads, decodes, caches and saves an image like the cache thread, but also reports the
 * outcome through loader.handler. A decoded bitmap goes out as message what=1 with the bitmap in
 * obj. If any step throws, what=2 goes out with a null obj. The success message is sent before
 * caching and disk writing, so the receiver does not wait on the file.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

final class BitmapDownloadThread extends Thread
{

    final /* synthetic */BitmapLoader loader;
    private final String url;
    private final String fileNamePrefix;

    BitmapDownloadThread(BitmapLoader loader, String url, String fileNamePrefix)
    {
        super();
        this.loader = loader;
        this.url = url;
        this.fileNamePrefix = fileNamePrefix;
    }

    @Override
    public final void run()
    {

        try
        {
            URL url1 = null;
            url1 = new URL(url);
            InputStream in = null;
            in = url1.openStream();
            Bitmap b = null;
            // The finally block closes the stream even when decoding throws.
            try
            {
                b = BitmapFactory.decodeStream(in);
            }
            finally
            {
                in.close();
            }
            Message msg = new Message();

            // 有message对象时，说明已经下载完毕
            msg.what = 1;
            msg.obj = b;
            // Steps after this send can still throw, for example a null bitmap at compress or a
            // failed file write. The catch then also sends what=2, so the handler can get what=1
            // and then what=2 for the same URL.
            loader.handler.sendMessage(msg);

            loader.putBitmapToCache(b, url);
            
            File cachedir = loader.context.getExternalCacheDir();

            // Same name rule as the cache thread: the text after the last slash, with the optional
            // prefix put in front.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            // 添加文件名前缀
            if (fileNamePrefix != null)
            {
                fileName = fileNamePrefix + fileName;
            }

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

            FileOutputStream fos = new FileOutputStream(cacheFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
            Message msg = new Message();
            msg.what = 2;
            msg.obj = null;
            loader.handler.sendMessage(msg);
        }

    }
}
