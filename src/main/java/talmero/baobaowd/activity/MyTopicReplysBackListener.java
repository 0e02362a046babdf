/*
 * Closes the topic-replies activity when its back control is clicked, by calling finish on the
 * activity.
 */
package talmero.baobaowd.activity;

import android.view.View;

/**
 * 返回
 *
 */
final class MyTopicReplysBackListener implements View.OnClickListener {

    final MyTopicReplysActivity activity;

    MyTopicReplysBackListener(MyTopicReplysActivity mytopicreplysactivity) {
        activity = mytopicreplysactivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
