/*
 * Opens the post detail screen for the reply row the user taps in the topic-replies list.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.AdapterView;

import talmero.baobaowd.data.Post;
import talmero.baobaowd.util.PostHelper;

/**
 * 跳转到贴子页面
 *
 */
final class MyTopicReplysItemClickListener implements AdapterView.OnItemClickListener {

    final MyTopicReplysActivity activity;

    MyTopicReplysItemClickListener(MyTopicReplysActivity mytopicreplysactivity) {
        activity = mytopicreplysactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 has no entry in mList, so rows map one lower; e.g. tapping position 3 opens
        // mList entry 2.
        if (position > 0) {
            Post post = activity.mList.get(position - 1);
            // Replies always open with type 0, unlike the topics list, which passes each topic's
            // own type.
            PostHelper.goPostDetailActivity(activity, post.getTopicId(),0);
        }
    }

}
