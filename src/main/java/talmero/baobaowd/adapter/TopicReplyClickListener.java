/*
 * Forwards the tapped post and its row position to the TopicDetailActivity hosting the list.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.Post;

final class TopicReplyClickListener implements View.OnClickListener
{
	private final Post post;
	private final int position;
	final TopicReplyAdapter adapter;
	TopicReplyClickListener(TopicReplyAdapter adapter,Post post, int position)
	{
		this.adapter=adapter;
		this.post = post;
		this.position = position;
	}
	/**
	 * The adapter's context must be a TopicDetailActivity, or the cast throws ClassCastException.
	 */
	@Override
	public final void onClick(View v) {
		((TopicDetailActivity) adapter.mContext).replyPost(post, position);
	}
}
