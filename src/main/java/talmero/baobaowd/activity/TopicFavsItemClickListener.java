/*
 * Opens the detail screen for a tapped favourite topic, passing its id and topic type to
 * PostHelper.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.PostHelper;

final class TopicFavsItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final TopicFavsActivity activity;

	TopicFavsItemClickListener(TopicFavsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Position 0 is skipped and list positions are offset by one. For example, position 3
		// opens mTopicList index 2.
		if (position > 0) {
			Topic topic = activity.mTopicList.get(position - 1);
			PostHelper.goPostDetailActivity(
					activity,
					topic.getTopicId(),
					topic.getTopicType());
		}
	}
}
