/*
 * Sends a reply from the topic detail screen. Guests go to the guest flow and offline users get a
 * toast. Otherwise a reply needs either an attached file or at least two characters of text. With
 * a file, the file is uploaded first, and SendReplyUploadListener builds the post and starts
 * PostReplyThread. Without a file, the post is built and PostReplyThread is started here.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class SendReplyClickListener implements View.OnClickListener {
	
	final TopicDetailActivity activity;
	
	SendReplyClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		if (UserHelper.isGusetUser(this.activity)) {
			UserHelper.gusestUserGo(this.activity);
		} else {
			int i = NetworkStatus.getNetWorkStatus(this.activity);
			if (i > 0) {
				// For example, "ok" alone passes, "a" alone shows the longer-input toast, and "a"
				// with a file passes.
				if ((this.activity.mFilePath != null)
						|| (this.activity.mEditText.getText().toString().length() >= 2)) {

					// Disabling the send area blocks a second send while this one runs. The upload
					// failure handler turns it back on.
					this.activity.mSendLayout.setEnabled(false);
					activity.inputMethodManager.hideSoftInputFromWindow(activity.mEditText.getWindowToken(), 0);
	
					if (this.activity.mFilePath != null) {
						// The progress dialog is stored in mProgressDialog so the later upload or
						// post handlers can dismiss it.
						this.activity.mProgressDialog = DialogHelper.showProgressDialog(this.activity, this.activity.getString(R.string.sending));
						List<String> localList = new ArrayList<String>();
						localList.add(this.activity.mFilePath);
						new UploadAttachmentHelper(this.activity, localList, false).doInBackground(new SendReplyUploadListener(this));
					} else {
						this.activity.mProgressDialog = DialogHelper.showProgressDialog(this.activity, this.activity.getString(R.string.sending));
						this.activity.mPost = new Post(UUID.randomUUID().toString(), this.activity.mTopic.getTopicId(),
								this.activity.mEditText.getText().toString().trim(), this.activity.mUser);
						Thread localThread = new PostReplyThread(this.activity, this.activity.mPost);
						localThread.start();
					}
				} else {
					Toast.makeText(this.activity, this.activity.getString(R.string.longer_input), Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(this.activity, this.activity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
