/*
 * Opens the gallery picker for a reply image, using the same one-image guard as the camera button.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * 文件选择器的点击事件
 */
final class ReplyTopicGalleryClickListener implements View.OnClickListener {
    final ReplyTopicActivity activity;

	ReplyTopicGalleryClickListener(ReplyTopicActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		// The picker opens only while mImgsPath is empty. Once an image is attached, the upload
		// hint toast is shown instead.
		if (activity.mImgsPath.size() == 0) {
			CameraGalleryHelper.startGallery(activity);
		} else {
			Toast.makeText(activity, activity.getString(R.string.defineview_upload_topic_image_hint), Toast.LENGTH_SHORT).show();
		}
	}
}
