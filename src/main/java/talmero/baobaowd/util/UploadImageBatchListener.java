/*
 * Handles completion of one image in a chained batch upload: each success adds an Attachment to
 * the shared UploadAttachmentHelper, then either reports the whole list or starts the next upload
 * through doInBackground.
 */
package talmero.baobaowd.util;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;

import talmero.baobaowd.data.Attachment;

final class UploadImageBatchListener implements UploadListener {

	final UploadAttachmentHelper helper;

	private final UploadAttachmentHelper.UploadStatusListener listener;

	private final int index;

	private final String path;

	UploadImageBatchListener(UploadAttachmentHelper helper,
			UploadAttachmentHelper.UploadStatusListener listener, int index, String path) {
		this.helper = helper;
		this.listener = listener;
		this.index = index;
		this.path = path;
	}

	@Override
	public final void onUploadCancelled(UploadTask task) {
	}

	@Override
	public final void onUploadComplete(UploadTask task) {
		// successCount lives on the helper and is shared across the chain, then compared with the
		// number of image paths; with 3 paths, the third completion calls success.
		this.helper.successCount++;
		Attachment attachment = this.helper.newAttachment(this.index, this.path,
				task);
		this.helper.attachementList.add(attachment);
		if (this.helper.successCount == this.helper.mImgPathList.size()) {
			// 全部图片上传成功
			this.listener.success(this.helper.attachementList);
		} else {
			// 没有全部上传完成,递归上传
			this.helper.doInBackground(this.listener);
		}
	}

	@Override
	public final void onUploadFailed(UploadTask task, FailReason reason) {
		// One failure reports failed, and no further upload is started from here.
		this.listener.failed();
	}

	@Override
	public final void onUploading(UploadTask task) {
	}
}
