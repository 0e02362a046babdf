/*
 * Opens ReplyTopicActivity for the post bound to this row, passing the post as the "post" intent
 * extra.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;

import talmero.baobaowd.activity.ReplyTopicActivity;
import talmero.baobaowd.data.Post;

final class ReplyTopicClickListener implements View.OnClickListener {

	private final Post post;
	final ReceiveTopicReplyAdapter adapter;

	ReplyTopicClickListener(ReceiveTopicReplyAdapter adapter, Post post) {

		this.adapter = adapter;
		this.post = post;
	}

	public final void onClick(View v) {

		Intent intent = new Intent(adapter.mContext,
				ReplyTopicActivity.class);
		// putExtra accepts the post only because Post is Parcelable or Serializable.
		intent.putExtra("post", post);
		adapter.mContext.startActivity(intent);
	}
}
