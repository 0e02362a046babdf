/*
 * Opens the personal center of the topic's author, which is read from the topic at tap time rather
 * than at construction.
 */
package talmero.baobaowd.adapter;

import android.view.View;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.UserHelper;

final class TopicUserClickListener implements View.OnClickListener // 点击头像圈子
{

	private final Topic topic;
	final TopicAdapter adapter;
	TopicUserClickListener(TopicAdapter adapter,Topic topic)
	{
		this.adapter=adapter;
			this.topic = topic;
	}
	@Override
	public final void onClick(View v) // 点击用户进入个人中心
	{
		UserHelper.goPersonCenterActivity(adapter.mContext,
				topic.getUser());
	}
}
