/*
 * Opens what a tapped portal row refers to.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.gson.GsonHelper;

/**
 * A portal row of PortalsActivity: type 2 opens its topic (topic type 0 the topic detail, other
 * types the children music screen), type 1 its subject. Row 0 is the list's refresh header.
 */
final class PortalsItemClickListener implements AdapterView.OnItemClickListener {
	final PortalsActivity activity;

	PortalsItemClickListener(PortalsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With 10 portals, positions 1 to 10 map to portals 0 to 9; position 0 and anything past
		// the list, such as 11, are ignored.
		if (position < 1 || position > activity.mPortalList.size()) {
			return;
		}
		Portal portal = activity.mPortalList.get(position - 1);
		// Other portal types are ignored.
		if (portal.getPortalType().byteValue() == 2) {
			// referObj is turned back into JSON and parsed again to get a typed Topic.
			Topic topic = GsonHelper.gsonToObj(GsonHelper.gsonTojson(portal.getReferObj()), Topic.class);
			Intent intent = new Intent();
			if (topic.getTopicType() == 0) {
				intent.setClass(activity, TopicDetailActivity.class);
				// Only the topic detail screen gets BoardId.
				intent.putExtra("BoardId", topic.getBoardId());
			} else {
				intent.setClass(activity, ChildrenMusicActivity.class);
				// The music screen gets the topic id twice, as "data1" and below as "topicId",
				// plus the title as album name.
				intent.putExtra("data1", topic.getTopicId());
				intent.putExtra("album_name", topic.getTitle());
			}
			intent.putExtra("topicId", topic.getTopicId());
			activity.startActivity(intent);
		} else if (portal.getPortalType().byteValue() == 1) {
			// Same JSON round trip, here into a Subject.
			Subject subject = GsonHelper.gsonToObj(GsonHelper.gsonTojson(portal.getReferObj()), Subject.class);
			Intent intent = new Intent(activity, SubjectDetailActivity.class);
			intent.putExtra("subjectId", subject.getSubjectId());
			activity.startActivity(intent);
		}
	}
}
