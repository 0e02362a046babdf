/*
 * Routes the image-picker choice from the topic detail screen. Camera starts the camera and keeps
 * the returned path in mTempImgPath on the activity; gallery only starts the gallery.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.interfaces.ChooseImgCallBack;
import talmero.baobaowd.util.CameraGalleryHelper;

final class ChooseImgListener implements ChooseImgCallBack {
	
	final TopicDetailActivity activity;
	
	ChooseImgListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

    public final void clickCamera() {
      activity.mTempImgPath = CameraGalleryHelper.startCamera(activity);
    }

    public final void clickGallery() {
      CameraGalleryHelper.startGallery(activity);
    }

}
