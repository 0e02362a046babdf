/*
 * Decodes a local image file off the main thread at a reduced sample size and sets it on an
 * ImageView when done. The file is read twice: first for its dimensions only, then for pixels,
 * with a sample size chosen from those dimensions.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.widget.ImageView;

final class SampledBitmapTask extends AsyncTask {
    final AsyncImageLoader loader;
    String path = "";
    Point size = null;
    ImageView imageView = null;

    public SampledBitmapTask(AsyncImageLoader loader, ImageView imageView, String path, Point size) {
        super();
        this.loader = loader;
        this.path = path;
        this.size = size;
        this.imageView = imageView;
    }

    protected final Object doInBackground(Object[] params) {
        String path = this.path;
        // A null size gives 0, which skips sampling and decodes at full resolution.
        int width = this.size == null?0:this.size.x;
        int height = this.size == null?0:this.size.y;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if(width != 0 && width != 0) {
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // Example: a 2000x1500 file with size.x 500 gives ratios 4 and 3, and the smaller, 3,
            // is used. An image that already fits keeps a sample size of 1.
            if(outWidth > width || outHeight > width) {
                sampleSize = Math.round((float)outWidth / (float)width);
                int heightRatio = Math.round((float)outHeight / (float)width);
                if(sampleSize > heightRatio) {
                    sampleSize = heightRatio;
                }
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap)result;
        // A failed decode returns null and leaves the view unchanged.
        if(bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }

        super.onPostExecute(bitmap);
    }
}
