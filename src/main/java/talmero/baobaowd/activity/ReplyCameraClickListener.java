/*
 * Camera button of the answer-reply screen. startCamera returns the path the photo will be written
 * to, and the activity keeps it in mTempImgPath for its result handling. With an image already
 * listed, only a hint toast appears.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * 拍照：one image per reply, so the camera opens only while none is attached. The temporary path
 * is kept for the camera result.
 */
final class ReplyCameraClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplyCameraClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mImgsPath.size() == 0) {
			activity.mTempImgPath = CameraGalleryHelper.startCamera(activity);
		} else {
			Toast.makeText(activity, activity.getString(R.string.defineview_upload_topic_image_hint), Toast.LENGTH_SHORT).show();
		}
	}
}
