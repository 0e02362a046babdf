/*
 * Back button handler for the reply screen. It delegates to activity.back() instead of finishing
 * directly.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class ReplyTopicBackListener implements View.OnClickListener {
    final ReplyTopicActivity activity;

    ReplyTopicBackListener(ReplyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.back();
    }
}
