/*
 * Item listener on the subject detail list that opens the post detail screen for the tapped topic,
 * passing its id and type.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.PostHelper;

/**
 * 话题点击事件
 * 
 */
final class DetailTopicClickListener implements OnItemClickListener {

	/**
	 * 话题点击事件
	 * 
	 * @param aactivity--
	 *            SubjectDetailActivity
	 */
	DetailTopicClickListener(SubjectDetailActivity aactivity) {
		detailActivity = aactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Position 0 is treated as a header and ignored; position n maps to mTopicList item n
		// minus one, e.g. position 3 opens item 2.
		if (index > 0) {
			Topic topic = detailActivity.mTopicList.get(index - 1);
			PostHelper.goPostDetailActivity(detailActivity, topic.getTopicId(), topic.getTopicType().byteValue());
		}
	}

	/** 专题详细activity变量*/
	final SubjectDetailActivity detailActivity;
}
