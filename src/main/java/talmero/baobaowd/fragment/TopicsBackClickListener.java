/*
 * Back button handler that finishes the hosting activity; getActivity() must be non-null when the
 * click arrives, or this throws.
 */
package talmero.baobaowd.fragment;

import android.view.View;

final class TopicsBackClickListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsBackClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.getActivity().finish();
    }
}
