/*
 * Toggles one picture in the adapter's shared selection list mPicList and keeps the cell's check
 * icon and the text callback in step; when a new pick is refused, it sends a message to the
 * adapter's handler instead.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.entity.ImageItem;

final class ImageGridSelectClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	private final ImageItem item;
	private final ImageGridHolder holder;
	private final int position;

	ImageGridSelectClickListener(ImageGridAdapter adapter, int position,
			ImageItem item, ImageGridHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		String path = adapter.dataList.get(position).imagePath;
		// The flag is re-read from mPicList by path before deciding, so the list, not the item's
		// old flag, drives the toggle.
		item.isSelected = adapter.isEixts(path, adapter.mPicList);
		// With 7 or more paths held, only deselection is allowed; a new pick sends message 0 and
		// adds nothing.
		if (adapter.mPicList.size()>=(7)) {
			if (item.isSelected) {
				holder.checkIv.setImageResource(R.drawable.icon_data_unselected);
				item.isSelected = false;
				adapter.mPicList.remove(path);

				if (adapter.textcallback != null) {
					adapter.textcallback.onListen(adapter.mPicList.size()-1);
				}
			} else {
				adapter.mHandler.sendEmptyMessage(0);
			}
		} else {
			if (!item.isSelected) {
				// In single-choice mode, once the list holds oldCount + 1 paths (2 when oldCount
				// is 1), a further pick sends message 1 instead of adding.
				if (ImageGridAdapter.mIsSingleChoiceMode
						&& adapter.mPicList.size() == ImageGridAdapter.oldCount + 1) {
					adapter.mHandler.sendEmptyMessage(1);
				} else {
					adapter.mPicList.add(path);
					holder.checkIv.setImageResource(R.drawable.icon_data_selected);

					if (adapter.textcallback != null) {
						adapter.textcallback.onListen(adapter.mPicList.size()-1);
					}
				}
			} else {
				holder.checkIv.setImageResource(R.drawable.icon_data_unselected);
				adapter.mPicList.remove(path);
				if (adapter.textcallback != null) {
					adapter.textcallback.onListen(adapter.mPicList.size()-1);
				}

			}
		}
	}
}
