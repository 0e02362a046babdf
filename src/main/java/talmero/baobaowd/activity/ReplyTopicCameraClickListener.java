/*
 * Starts the camera for a reply image, but only while no image is attached yet.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * 打开相机
 *
 */
final class ReplyTopicCameraClickListener implements View.OnClickListener {
    final ReplyTopicActivity activity;

	ReplyTopicCameraClickListener(ReplyTopicActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		// Only an empty mImgsPath lets the camera open. The path returned by startCamera is stored
		// in mTempImgPath on the activity. With any image already attached, a hint toast is shown
		// instead.
		if (activity.mImgsPath.size() == 0) {
			activity.mTempImgPath = CameraGalleryHelper.startCamera(activity);
		} else {
			Toast.makeText(activity, activity.getString(R.string.defineview_upload_topic_image_hint), Toast.LENGTH_SHORT).show();
		}
	}
}
