/*
 * Applies a topic detail response to TopicDetailActivity. A "0" response with a parsable topic
 * stores the topic, caches it through TopicHelper and refreshes the screen; on the initial load it
 * then calls changeLzOrNormal with mCurPage. Every other outcome cancels and clears the loading
 * dialog, and the "-1020" code also shows a deleted-topic toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.TopicHelper;

final class TopicDetailUpdater implements Runnable {
	
	final TopicDetailThread outer;
	
	TopicDetailUpdater(TopicDetailThread outer) {
		this.outer = outer;
	}

	public final void run() {
		if (this.outer.result !=null) {
			if (this.outer.result.getCode().equals("0")) {
				Topic topic = GsonHelper.gsonToObj(this.outer.result.getResult(), Topic.class);
				if (topic != null) {
					handLoadDetailSuccess(topic);
					if (this.outer.initialLoad) {
						this.outer.activity.changeLzOrNormal(this.outer.activity.mCurPage);
					}
				} else if (this.outer.activity.mDialog != null) {
					this.outer.activity.mDialog.cancel();
					// Clearing mDialog matters because TopicReplyThread checks it to decide
					// whether to show its own progress dialog.
					this.outer.activity.mDialog = null;
				}
			} else if (this.outer.result.getCode().equals("-1020")) {
				// the topic has been deleted
				if (this.outer.activity.mDialog != null) {
					this.outer.activity.mDialog.cancel();
					this.outer.activity.mDialog = null;
				}
				Toast.makeText(this.outer.activity, this.outer.activity.getString(R.string.has_delete_topic), Toast.LENGTH_SHORT).show();
			} else {
				if (this.outer.activity.mDialog != null) {
					this.outer.activity.mDialog.cancel();
					this.outer.activity.mDialog = null;
				}
		}
		}else {
			if (this.outer.activity.mDialog != null) {
				this.outer.activity.mDialog.cancel();
				this.outer.activity.mDialog = null;
			}
		}
	}
	
    private void handLoadDetailSuccess(Topic topic)
    {
        // The topic is stored on the activity first, because handlers such as
        // SendReplyClickListener read it from mTopic.
        this.outer.activity.mTopic = topic;
        TopicHelper.addTopic(this.outer.activity, topic);
        this.outer.activity.refreshTopicDetail(topic);
    }
}
