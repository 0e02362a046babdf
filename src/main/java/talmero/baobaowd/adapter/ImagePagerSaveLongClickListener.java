/*
 * Long-press handler that shows the save-image dialog with an ImagePagerSaveCallback bound to this
 * attachment, so saving waits for the dialog's adopt() call; it returns true to consume the press.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.util.ToastHelper;

final class ImagePagerSaveLongClickListener implements View.OnLongClickListener{
	final ImagePagerAdapter adapter;
	private final Attachment attachment; 
	ImagePagerSaveLongClickListener(ImagePagerAdapter adapter ,Attachment attachment){
		this.adapter = adapter;
		this.attachment = attachment;
	}
	@Override
	public final boolean onLongClick(View v) {
		ToastHelper.showSaveImgDialog(adapter.mContext,
				new ImagePagerSaveCallback(this,attachment));
		return true;
	}
	
}
