/*
 * Sets the done button's label to the count reported by the adapter. For example, 3 gives 完成(3).
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.adapter.ImageGridAdapter;

/**
 * Shows the number of chosen pictures on the done button, as onCreate does.
 */
final class ImageGridTextCallback implements ImageGridAdapter.TextCallback {
	final ImageGridActivity activity;

	ImageGridTextCallback(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListen(int count) {
		activity.bt.setText("完成(" + count + ")");
	}
}
