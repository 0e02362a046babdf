/*
 * Opens the detail screen for a tapped portal row on the board page. It rebuilds the referred
 * object from the portal's payload and chooses the target activity by portal type and topic type.
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.activity.ChildrenMusicActivity;
import talmero.baobaowd.activity.SubjectDetailActivity;
import talmero.baobaowd.activity.TopicDetailActivity;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.gson.GsonHelper;

final class BoardPortalClickListener implements AdapterView.OnItemClickListener
{
	BoardPortalClickListener(KindBoardPagerViewHelper kindboardpagerviewhelper)
	{
		helper = kindboardpagerviewhelper;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long id)
	{
		// the first two rows of the list are headers
		if (position <= 1)
			return;
		// Subtracting 2 skips the two header rows, so list position 2 reads mPortalList index 0.
		Portal portal = helper.mPortalList.get(position - 2);
		if (portal.getPortalType().byteValue() == 2)
		{
			// referObj is serialised back to JSON and parsed again as a Topic, which turns
			// whatever generic form it holds into a typed object.
			Topic topic = GsonHelper.gsonToObj(
					GsonHelper.gsonTojson(portal.getReferObj()), Topic.class);
			byte byte0 = topic.getTopicType();
			Intent intent = new Intent();
			// Topic type 0 opens TopicDetailActivity with its board id and a "from" marker. Any
			// other topic type opens ChildrenMusicActivity with the topic id and the title as
			// album name.
			if (byte0 == 0)
			{
				intent.setClass(helper.mContext, TopicDetailActivity.class);
				intent.putExtra("from", "MainFragment");
				intent.putExtra("BoardId", topic.getBoardId());
			} else
			{
				intent.setClass(helper.mContext, ChildrenMusicActivity.class);
				intent.putExtra("data1", topic.getTopicId());
				intent.putExtra("album_name", topic.getTitle());
			}
			// Both targets also receive the topic id under "topicId" before the activity starts.
			intent.putExtra("topicId", topic.getTopicId());
			helper.mContext.startActivity(intent);
			return;
		}
		// Portal type 1 is converted to a Subject the same way and opens its detail screen. Portal
		// types other than 1 and 2 do nothing.
		if (portal.getPortalType().byteValue() == 1)
		{
			Subject subject = GsonHelper.gsonToObj(
					GsonHelper.gsonTojson(portal.getReferObj()), Subject.class);
			Intent intent2 = new Intent(helper.mContext,
					SubjectDetailActivity.class);
			intent2.putExtra("subjectId", subject.getSubjectId());
			helper.mContext.startActivity(intent2);
		}
	}

	final KindBoardPagerViewHelper helper;
}
