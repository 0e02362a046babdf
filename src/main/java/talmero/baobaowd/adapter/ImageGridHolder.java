/*
 * View holder for a grid cell: its picture image, its check-mark image and the owning adapter.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;

final class ImageGridHolder {
	ImageView picIv;
	ImageView checkIv;
	final ImageGridAdapter adapter;

	ImageGridHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
