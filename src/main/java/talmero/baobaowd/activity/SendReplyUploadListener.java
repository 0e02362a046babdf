/*
 * Receives the result of uploading a reply's attachment. On success it builds the reply post from
 * the current text, attaches the uploaded attachments and starts PostReplyThread. On failure it
 * dismisses the progress dialog, re-enables the send area, hides the keyboard and shows a
 * publish-failed toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UploadAttachmentHelper.UploadStatusListener;

import java.util.List;
import java.util.UUID;

final class SendReplyUploadListener implements UploadStatusListener {
	
	final SendReplyClickListener outer;
	
	SendReplyUploadListener(SendReplyClickListener outer) {
		this.outer = outer;
	}

	public final void failed() {
		DialogHelper.cancelProgressDialog(outer.activity.mProgressDialog);
		outer.activity.mSendLayout.setEnabled(true);
		Toast.makeText(outer.activity, outer.activity.getString(R.string.publish_fail), Toast.LENGTH_SHORT).show();
		outer.activity.mSendLayout.setEnabled(true);
		outer.activity.inputMethodManager.hideSoftInputFromWindow(outer.activity.mEditText.getWindowToken(), 0);
	}

	public final void success(List<Attachment> attachmentList) {
		// The text is read when the upload finishes, not when send was tapped, so edits made in
		// between are included.
		outer.activity.mPost = new Post(UUID.randomUUID().toString(), outer.activity.mTopic.getTopicId(), outer.activity.mEditText.getText().toString().trim(), outer.activity.mUser);
		outer.activity.mPost.setAttachmentList(attachmentList);
		Thread localThread = new PostReplyThread(outer.activity, outer.activity.mPost);
		localThread.start();
	}

}
