package talmero.baobaowd.adapter;

import java.io.File;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import talmero.baobaowd.defineview.ximageview.PhotoView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Hides the loading layout and then picks the viewer by URL suffix.
 */
final class ImagePagerLoadingListener extends SimpleImageLoadingListener{
	final ImagePagerAdapter adapter;
	private final RelativeLayout loadingLayout;
	private final GifImageView gifView;
	private final PhotoView photoView;
	
	ImagePagerLoadingListener(ImagePagerAdapter adapter, 
			RelativeLayout loadingLayout, GifImageView gifView, PhotoView photoview){
		this.adapter = adapter;
		this.loadingLayout = loadingLayout;
		this.gifView = gifView;
		this.photoView = photoview;
	}
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		loadingLayout.setVisibility(View.GONE);
		// GIFs are played from the disk-cached file, because the decoded bitmap is a single frame.
		// This needs disk caching on for this URI; if the cached file is missing, the bitmap is
		// shown instead. The suffix check is case-sensitive.
		File gifFile = imageUri.endsWith(".gif")
				? ImageLoader.getInstance().getDiskCache().get(imageUri) : null;
		if (gifFile != null) {
			gifView.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.GONE);
			gifView.setImageResource(gifFile.getAbsolutePath());
		} else {
			gifView.setVisibility(View.GONE);
			photoView.setVisibility(View.VISIBLE);
			photoView.setImageBitmap(loadedImage);
		}
		super.onLoadingComplete(imageUri, view, loadedImage);
	}
}
