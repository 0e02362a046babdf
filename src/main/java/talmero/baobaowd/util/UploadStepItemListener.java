/*
 * Completes one upload in a chained step-image batch: each success is counted, stored as an
 * Attachment in the helper's shared list and written back into its StepItem, then either all
 * results are reported or the next upload starts through doInBackgroundStep.
 */
package talmero.baobaowd.util;

import com.alibaba.sdk.android.media.upload.UploadListener;
import com.alibaba.sdk.android.media.upload.UploadTask;
import com.alibaba.sdk.android.media.utils.FailReason;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.entity.StepItem;

final class UploadStepItemListener implements UploadListener {

	final UploadAttachmentHelper helper;

	private final UploadAttachmentHelper.UploadStatusListener listener;

	private final int index;

	private final String path;

	private final StepItem item;

	UploadStepItemListener(UploadAttachmentHelper helper,
			UploadAttachmentHelper.UploadStatusListener listener, int index, String path, StepItem item) {
		this.helper = helper;
		this.listener = listener;
		this.index = index;
		this.path = path;
		this.item = item;
	}

	@Override
	public final void onUploadCancelled(UploadTask task) {
	}

	@Override
	public final void onUploadComplete(UploadTask task) {
		this.helper.successCount++;
		Attachment attachment = this.helper.newAttachment(this.index, this.path, task);
		this.helper.attachementList.add(attachment);
		// The StepItem object is changed in place, so any holder of it sees the attachment's local
		// path and id.
		this.item.mImagePath = attachment.getFileLocalPath();
		this.item.mHttpUrl = attachment.getAttId();
		// The batch finishes when successCount equals the step count; with 2 steps, the second
		// completion calls success.
		if (this.helper.successCount == this.helper.mStepItemList.size()) {
			this.listener.success(this.helper.attachementList);
		} else {
			this.helper.doInBackgroundStep(this.listener);
		}
	}

	@Override
	public final void onUploadFailed(UploadTask task, FailReason reason) {
		// A failure stops the chain, because doInBackgroundStep is not called.
		this.listener.failed();
	}

	@Override
	public final void onUploading(UploadTask task) {
	}
}
