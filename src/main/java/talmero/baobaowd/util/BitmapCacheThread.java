/*
 * Fetches an image URL on a background thread, decodes it, and gives the bitmap to the owning
 * loader's in-memory cache. It then writes the bitmap as a PNG into the app's external cache
 * directory. Nothing is reported back to any caller: a failure at any step goes to the catch block
 * and is only logged.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

final class BitmapCacheThread extends Thread
{

    final /* synthetic */BitmapLoader loader;
    private final String url;
    private final String fileNamePrefix;

    BitmapCacheThread(BitmapLoader loader, String url, String fileNamePrefix)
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
            b = BitmapFactory.decodeStream(in);
            in.close();
            
            loader.putBitmapToCache(b, url);
            
            File cachedir = loader.context.getExternalCacheDir();

            // The name is the text after the last slash, so a URL ending in "/img/b.png" gives
            // "b.png", and a prefix "s_" makes it "s_b.png". With no slash, lastIndexOf returns
            // -1, so the whole URL becomes the name.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            // 添加文件名前缀
            if (fileNamePrefix != null)
            {
                fileName = fileNamePrefix + fileName;
            }

            File cacheFile = new File(cachedir.getAbsoluteFile() + File.separator + fileName);

            // A file that already exists is replaced, so the newest download is what stays on
            // disk.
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
            // PNG is lossless, so Android ignores the quality value of 100. If decoding gave null,
            // this call throws, and the exception ends in the catch below.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.close();
        }
        catch (Exception e)
        {
            LogFile.SaveExceptionLog(e);
        }

    }
}
