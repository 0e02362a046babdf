/*
 * Opens ImageGridActivity for the tapped album. Its image list goes through the static
 * ImageGridActivity.dataList, and its position goes in the extra imagebuckindex. Request code 100
 * marks the result for GalleryListActivity.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	GalleryListActivity activity;

	GalleryItemClickListener(GalleryListActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		ImageGridActivity.dataList = activity.dataList.get(position).imageList;
		intent.putExtra("imagebuckindex", position);
		activity.startActivityForResult(intent, 100);
	}
}
