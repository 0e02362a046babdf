/*
 * Runs on its own thread, started by SoftCacheBitmapLoader.downloadBitmap. It reports through the
 * loader's handler, so the callback runs on the handler's thread and not here. The decoded bitmap
 * goes into the static soft-reference cache keyed by url. The PNG copy is named after the url's
 * last path segment, with the optional prefix in front.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;

/**
 * Downloads a bitmap, hands it to the loader's handler, caches it in memory, then writes a PNG
 * copy to the cache directory.
 */
final class SoftCacheBitmapDownloadThread extends Thread {
    final SoftCacheBitmapLoader loader;
    private final String url;
    private final String filePrefix;

    SoftCacheBitmapDownloadThread(SoftCacheBitmapLoader loader, String url, String filePrefix) {
        this.loader = loader;
        this.url = url;
        this.filePrefix = filePrefix;
    }

    public final void run() {
        try {
            URL address = new URL(this.url);
            InputStream input = address.openStream();
            // Data that cannot be decoded gives a null bitmap. That null is still sent as what 1
            // and cached, and the later compress call then throws into the catch.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            Message message = new Message();
            // what 1 carries the bitmap. On any exception what 2 is sent with a null object.
            message.what = 1;
            message.obj = bitmap;
            // The handler gets the bitmap before the disk write, so a later write failure also
            // sends the what 2 message after a success.
            this.loader.handler.sendMessage(message);
            SoftCacheBitmapLoader.imagecache.put(this.url, new SoftReference(bitmap));
            File cacheDir = this.loader.context.getExternalCacheDir();
            // Example: a url ending in "/a/b.jpg" with prefix "p_" is saved as "p_b.jpg", so the
            // name keeps the url's extension even though the bytes are PNG.
            String fileName = this.url.substring(this.url.lastIndexOf("/") + 1);
            if(this.filePrefix != null) {
                fileName = String.valueOf(this.filePrefix) + fileName;
            }

            File file = new File(cacheDir.getAbsoluteFile() + File.separator + fileName);
            // An existing file is removed and created again, so the write always starts from an
            // empty file.
            if(!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
            Message message = new Message();
            message.what = 2;
            message.obj = null;
            this.loader.handler.sendMessage(message);
        }

    }
}
