/*
 * Keeps a progress bar in step with an image load. The bar is shown when loading starts and hidden
 * on completion, cancellation or failure, and a failed load puts the default topic image into the
 * view. Each callback does its own work first and then forwards to the superclass.
 */
package talmero.baobaowd.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import talmero.baobaowd.R;

final class ProgressImageLoadingListener extends SimpleImageLoadingListener {
    private final ProgressBar progressBar;
    private final ImageView imageView;

    ProgressImageLoadingListener(ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public final void onLoadingCancelled(String imageUri, View view) {
        // Only the complete callback checks for a null bar, so the others need a non-null progress
        // bar.
        this.progressBar.setVisibility(View.GONE);
        super.onLoadingCancelled(imageUri, view);
    }

    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if(this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

        super.onLoadingComplete(imageUri, view, loadedImage);
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
        // The placeholder replaces whatever the view showed before, so a failed load never leaves
        // an older image in place.
        this.imageView.setImageResource(R.drawable.topic_list_default_img);
        super.onLoadingFailed(imageUri, view, failReason);
    }

    public final void onLoadingStarted(String imageUri, View view) {
        // This is the only callback that makes the bar visible, and the other three hide it again.
        this.progressBar.setVisibility(View.VISIBLE);
        super.onLoadingStarted(imageUri, view);
    }
}
