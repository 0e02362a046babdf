/*
 * Turns what codes from another thread into short toasts on this handler's thread.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Messages from ImageGridAdapter: 0 = the picture limit is reached (6 pictures besides the
 * add-picture placeholder), 1 = single-choice mode allows no further picture.
 */
final class ImageGridHandler extends Handler {
	final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, "最多选择6张图片", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity, "只能再选择一张图片", Toast.LENGTH_SHORT).show();
			break;
		// Any other what value is ignored.
		default:
			break;
		}
	}
}
