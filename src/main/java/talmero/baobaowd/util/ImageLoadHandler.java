/*
 * Receives the messages sent by BitmapDownloadThread and passes them to loader.imageCallback
 * together with loader.imageView, both read when the message arrives. what 1 delivers the bitmap,
 * what 2 delivers null, and other codes are ignored. The no-argument Handler binds to the creating
 * thread's Looper, so the callback runs on that thread.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class ImageLoadHandler extends Handler
{
    final /* synthetic */BitmapLoader loader;

    ImageLoadHandler(BitmapLoader loader)
    {
        super();
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (msg.what == 1)
        {
            Bitmap btm = (Bitmap)msg.obj;
            if (loader.imageCallback != null)
            {
                loader.imageCallback.imageLoad(loader.imageView, btm);
            }

        }
        else if (msg.what == 2)
        {
            if (loader.imageCallback != null)
            {
                loader.imageCallback.imageLoad(loader.imageView, null);
            }
        }
    }
}
