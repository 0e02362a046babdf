/*
 * On a tap, passes the whole image list together with the tapped attachment to AttachmentHelper.
 * AttachmentHelper then opens the image viewer from the adapter's context.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.util.AttachmentHelper;

import java.util.ArrayList;

final class SubjectTopicImageClickListener implements View.OnClickListener
{
	private final ArrayList imageList;
	private final Attachment attachment;
	final SubjectTopicAdapter adapter;
	SubjectTopicImageClickListener(SubjectTopicAdapter adapter,ArrayList imageList, Attachment attachment)
	{
		this.adapter=adapter;
		this.imageList = imageList;
		this.attachment = attachment;
	}
	@Override
	public final void onClick(View v) // 照片List
	{
		AttachmentHelper.goShowImageActivity(adapter.mContext, imageList, attachment);// 打开照片
	}
}
