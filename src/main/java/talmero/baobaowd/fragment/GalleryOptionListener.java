/*
 * Click handler that cancels its dialog and then has CameraGalleryHelper open the gallery from the
 * fragment's hosting activity, so the dialog is gone before the gallery launches.
 */
package talmero.baobaowd.fragment;

import android.app.Dialog;
import android.view.View;

import talmero.baobaowd.util.CameraGalleryHelper;

final class GalleryOptionListener implements View.OnClickListener {
	final PersonCenterFragment fragment;
	private final Dialog dialog;
	
	GalleryOptionListener(final PersonCenterFragment fragment, final Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final View v) {
		dialog.cancel();
		CameraGalleryHelper.startGallery(fragment.getActivity());
	}
}
