/*
 * Long-press handler that opens the save-image dialog wired to an ImagePagerSaveDialogCallback for
 * this attachment; returning true consumes the long press, so no click follows it.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.util.ToastHelper;

final class ImagePagerSaveDialogLongClickListener implements View.OnLongClickListener{
	final ImagePagerAdapter adapter;
	private final Attachment attachment; 
	ImagePagerSaveDialogLongClickListener(ImagePagerAdapter adapter ,Attachment attachment){
		this.adapter = adapter;
		this.attachment = attachment;
	}
	@Override
	public final boolean onLongClick(View v) {
		ToastHelper.showSaveImgDialog(adapter.mContext,
				new ImagePagerSaveDialogCallback(this,attachment));
		return true;
	}
}
