/*
 * Forwards every click to the fragment's handleAskButtonOnClick along with the clicked view's id,
 * so one handler can serve several buttons.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class TopicsAskButtonListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAskButtonListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.handleAskButtonOnClick(v.getId());
    }
}
