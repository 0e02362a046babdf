/*
 * Passes the clicked view's id to handleAskButtonOnClick with no guest check; it behaves the same
 * as TopicsAskButtonListener.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class TopicsAskClickListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAskClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.handleAskButtonOnClick(v.getId());
    }
}
