/*
 * Shows image download progress as a whole percentage in progressTv.
 */
package talmero.baobaowd.adapter;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ImagePagerProgressListener implements ImageLoadingProgressListener {
	final ImagePagerAdapter adapter;
	private final TextView progressTv;
	
	ImagePagerProgressListener(ImagePagerAdapter adapter,TextView progressTv){
		this.adapter = adapter;
		this.progressTv = progressTv;
	}
	@Override
	public final void onProgressUpdate(String imageUri, View view, int current,
			int total) {
		// Multiplying by 100.0F first keeps the math in float, so 512 of 2048 gives 25.0 and shows
		// "25%"; the cast truncates 99.9 to 99.
		progressTv.setText((int) (100.0F * current / total) + "%");
	}
}
