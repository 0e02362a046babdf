/*
 * Copies the adapter's chosen paths into the shared Bimp.mBitmapList, then finishes with result
 * 100.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.entity.Bimp;

import java.util.ArrayList;

/**
 * Done button: the chosen paths (the adapter's list, which keeps the add-picture placeholder at
 * index 0) become the shared picture list, and result 100 closes the album list as well.
 */
final class ImageGridDoneClickListener implements View.OnClickListener {
	final ImageGridActivity activity;

	ImageGridDoneClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The copy is taken before clearing, so the paths survive even if mPicList and
		// Bimp.mBitmapList are the same list object.
		ArrayList<String> paths = new ArrayList<String>(activity.adapter.mPicList);
		Bimp.mBitmapList.clear();
		Bimp.mBitmapList.addAll(paths);
		activity.setResult(100);
		activity.finish();
	}
}
