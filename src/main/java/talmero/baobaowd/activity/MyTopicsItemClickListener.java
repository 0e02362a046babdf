/*
 * Opens the post detail screen for the topic row the user taps in the topics list.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.PostHelper;

/**
 * 跳转到贴子页面
 *
 */
final class MyTopicsItemClickListener implements AdapterView.OnItemClickListener {

    final MyTopicsActivity activity;

    MyTopicsItemClickListener(MyTopicsActivity mytopicsactivity) {
        activity = mytopicsactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 has no entry in mList, so rows map one lower; e.g. tapping position 2 opens
        // mList entry 1.
        if (position > 0) {
            Topic topic = activity.mList.get(position - 1);
            PostHelper.goPostDetailActivity(activity, topic.getTopicId(), topic.getTopicType());
        }
    }

}
