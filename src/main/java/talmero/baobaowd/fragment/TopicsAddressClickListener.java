/*
 * Opens a province/city wheel picker preset to the fragment's current mAddress; the choice comes
 * back through TopicsAddressPickCallback, which holds this listener in order to reach the
 * fragment.
 */
package talmero.baobaowd.fragment;

import android.view.View;

import talmero.baobaowd.util.ProvinceWheelHelper;

final class TopicsAddressClickListener implements View.OnClickListener {
    final TopicsFragment fragment;

    TopicsAddressClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        new ProvinceWheelHelper(this.fragment.getActivity(), this.fragment.mAddress).showProvincePicker(this.fragment.getActivity(), new TopicsAddressPickCallback(this));
    }
}
