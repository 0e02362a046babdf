/*
 * Image loader listener for one preview page. When the picture finishes loading, it shows the
 * picture in the given ImageView and hides that page's spinner.
 */
package talmero.baobaowd.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class  PreShowImageLoadingListener extends SimpleImageLoadingListener
{
	final PreShowImageActivity activity;
	/**
	 * The ImageView and ProgressBar passed in belong to the same page, and this listener is tied
	 * to them.
	 */
	PreShowImageLoadingListener(PreShowImageActivity preShowImageActivity,ImageView imageView, ProgressBar spinner)
	{
		activity=preShowImageActivity;
		this.imageView = imageView;
        this.progressBar = spinner;
	}
	private final ImageView imageView;
    private final ProgressBar progressBar;

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(loadedImage);
        progressBar.setVisibility(View.GONE);
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}
