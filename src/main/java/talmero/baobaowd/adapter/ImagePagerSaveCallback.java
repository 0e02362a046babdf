/*
 * Dialog callback: when adopt() is called, it saves the captured attachment through the adapter of
 * the long-click listener that created it.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.interfaces.AdoptCallBack;

final class ImagePagerSaveCallback implements AdoptCallBack{
	final ImagePagerSaveLongClickListener listener;
	private final Attachment attachment; 
	ImagePagerSaveCallback(ImagePagerSaveLongClickListener listener,Attachment attachment){
		this.listener = listener;
		this.attachment = attachment;
	}
	@Override
	public final void adopt() {
		listener.adapter.saveImg(attachment);
	}
}
