/*
 * Cancels the given dialog, then starts the camera through CameraGalleryHelper and stores the
 * returned path in the fragment's mTempImgPath.
 */
package talmero.baobaowd.fragment;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

final class CameraStartClickListener implements View.OnClickListener {
  final PersonCenterFragment fragment;
  private final Dialog dialog;

  CameraStartClickListener(PersonCenterFragment fragment,Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.cancel();
    fragment.mTempImgPath = CameraGalleryHelper.startCamera(fragment.getActivity());
  }
}
