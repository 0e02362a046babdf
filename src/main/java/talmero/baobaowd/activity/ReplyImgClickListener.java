/*
 * Gallery button of the answer-reply screen. Unlike the camera button, it stores no temporary
 * path. The mImgsPath check keeps a reply to one attached image; a second attempt only shows a
 * hint.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.CameraGalleryHelper;

/**
 * 图片：same one-image rule as the camera button; the gallery opens only while no image is attached.
 */
final class ReplyImgClickListener implements View.OnClickListener {
	final ReplyActivity activity;

	ReplyImgClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mImgsPath.size() == 0) {
			CameraGalleryHelper.startGallery(activity);
		} else {
			Toast.makeText(activity, activity.getString(R.string.defineview_upload_topic_image_hint), Toast.LENGTH_SHORT).show();
		}
	}
}
