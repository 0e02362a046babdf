/*
 * View holder for an image bucket row: its picture and check images, its name and count labels,
 * and the adapter.
 */
package talmero.baobaowd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageBucketHolder
{
	ImageView picIv;
	ImageView checkIv;
	TextView nameTv;
	TextView countTv;
	final ImageBucketAdapter adapter;

	ImageBucketHolder(ImageBucketAdapter adapter) {
		this.adapter = adapter;
	}
}
