/*
 * Accept callback for the save-image dialog: adopt() hands the captured attachment to saveImg on
 * the adapter held by the creating ImagePagerSaveDialogLongClickListener.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.interfaces.AdoptCallBack;

final class ImagePagerSaveDialogCallback implements AdoptCallBack{
	final ImagePagerSaveDialogLongClickListener listener;
	private final Attachment attachment; 
	ImagePagerSaveDialogCallback(ImagePagerSaveDialogLongClickListener listener,Attachment attachment){
		this.listener = listener;
		this.attachment = attachment;
	}
	@Override
	public final void adopt() {
		listener.adapter.saveImg(attachment);
	}
}
