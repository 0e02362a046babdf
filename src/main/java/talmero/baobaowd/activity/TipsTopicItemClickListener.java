/*
 * Opens the post detail for the tapped topic in the tips topics list.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.PostHelper;

final class TipsTopicItemClickListener implements AdapterView.OnItemClickListener {
	
	final TipsTopicsActivity activity;
	
	TipsTopicItemClickListener(TipsTopicsActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The clicked position is used directly as an index into mTopicList, so the list and the
		// displayed rows must stay in the same order.
		Topic topic = this.activity.mTopicList.get(arg2);
		PostHelper.goPostDetailActivity(this.activity, topic.getTopicId(), topic.getTopicType().byteValue());
	}

}
