/*
 * Second stage of a video upload: once the video file finishes, it builds its Attachment with
 * index 1, makes it the only entry in the helper's attachment list and reports success.
 */
package talmero.baobaowd.util;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;

import talmero.baobaowd.data.Attachment;

final class UploadVideoDoneListener implements UploadListener {

	/**
	 * The parent gives this listener access to the shared helper.
	 */
	final UploadVideoListener parent;

	private final UploadAttachmentHelper.UploadStatusListener listener;

	private final String path;

	UploadVideoDoneListener(UploadVideoListener parent,
			UploadAttachmentHelper.UploadStatusListener listener, String path) {
		this.parent = parent;
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onUploadCancelled(UploadTask task) {
	}

	@Override
	public final void onUploadComplete(UploadTask task) {
		Attachment attachment = this.parent.helper.newAttachment(
				1, this.path, task);
		// Clearing first drops entries from earlier uploads, so success receives exactly one
		// attachment.
		this.parent.helper.attachementList.clear();
		this.parent.helper.attachementList.add(attachment);
		this.listener.success(this.parent.helper.attachementList);
	}

	@Override
	public final void onUploadFailed(UploadTask task, FailReason reason) {
		this.listener.failed();
	}

	@Override
	public final void onUploading(UploadTask task) {
	}
}
