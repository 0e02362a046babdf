/*
 * Toggles the drawer of the hosting activity; the cast assumes the fragment is hosted in
 * NewTopicsActivity and throws ClassCastException otherwise.
 */
package talmero.baobaowd.fragment;

import android.view.View;

import talmero.baobaowd.activity.NewTopicsActivity;

final class TopicsDrawerToggleListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsDrawerToggleListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((NewTopicsActivity) this.fragment.getActivity()).changeDrawerLayoutStatus();
    }
}
