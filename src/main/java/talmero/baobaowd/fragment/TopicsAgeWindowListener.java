/*
 * Click handler that opens the fragment's age popup, anchored on the title text view mTitleTv and
 * using the current activity.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class TopicsAgeWindowListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAgeWindowListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.showAgeWindow(this.fragment.getActivity(), this.fragment.mTitleTv);
    }
}
