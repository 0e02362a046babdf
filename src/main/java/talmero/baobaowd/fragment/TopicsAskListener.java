/*
 * Another forwarder with no check: the clicked view's id goes straight to the fragment's
 * handleAskButtonOnClick, with no guest test.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class TopicsAskListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAskListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.handleAskButtonOnClick(v.getId());
    }
}
