/*
 * First stage of a two-step video upload: when the upload it listens to completes, it starts
 * uploading the file at filePath with the helper's video options and hands completion to an
 * UploadVideoDoneListener.
 */
package talmero.baobaowd.util;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;

import java.io.File;

final class UploadVideoListener implements UploadListener {

	final UploadAttachmentHelper helper;

	private final UploadAttachmentHelper.UploadStatusListener listener;

	private final String filePath;

	private final String extra;

	UploadVideoListener(UploadAttachmentHelper helper,
			UploadAttachmentHelper.UploadStatusListener listener, String filePath,
			String extra) {
		this.helper = helper;
		this.listener = listener;
		this.filePath = filePath;
		this.extra = extra;
	}

	@Override
	public final void onUploadCancelled(UploadTask task) {
	}

	@Override
	public final void onUploadComplete(UploadTask task) {
		UploadOptions videoOptions = this.helper.getUploadVideoOptions(
				this.filePath, this.extra);
		UploadVideoDoneListener doneListener = new UploadVideoDoneListener(
				this, this.listener, this.filePath);

		// The upload goes to GobalConstants.UPLOAD_NAMESPACE through the helper's shared
		// mUploadInstance, and the returned string is stored under key 1 in mTaskList.
		String str = this.helper.mUploadInstance.upload(new File(
				this.filePath), GobalConstants.UPLOAD_NAMESPACE, videoOptions,
				doneListener);

		this.helper.mTaskList.put(1, str);
	}

	@Override
	public final void onUploadFailed(UploadTask task, FailReason reason) {
		// A failed first stage reports failed and never starts the video file upload.
		this.listener.failed();
	}

	@Override
	public final void onUploading(UploadTask task) {
	}
}
