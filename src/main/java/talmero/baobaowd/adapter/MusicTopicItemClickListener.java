/*
 * Opens ChildrenMusicActivity for the tapped music topic, passing the topic id under "data1" and
 * the title under "album_name".
 */
package talmero.baobaowd.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.activity.ChildrenMusicActivity;
import talmero.baobaowd.data.Topic;

final class MusicTopicItemClickListener implements OnItemClickListener {
	final MusicsPagerViewHelper helper;

	MusicTopicItemClickListener(MusicsPagerViewHelper helper) {
		this.helper = helper;
	}

	@Override
		public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes mList directly with no offset, unlike the answer and question
		// lists, where position 1 maps to index 0.
		Topic topic = helper.mList.get(position);
		Intent intent = new Intent(helper.mContext, ChildrenMusicActivity.class);
		intent.putExtra("data1", topic.getTopicId());
		intent.putExtra("album_name", topic.getTitle());
		helper.mContext.startActivity(intent);
	}
}
