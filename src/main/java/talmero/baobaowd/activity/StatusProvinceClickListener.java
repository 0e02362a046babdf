/*
 * Opens the province picker seeded with the current mAddress. The chosen address comes back
 * through StatusAddressEditCallback, which reaches the activity via this listener's field.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.util.ProvinceWheelHelper;

final class StatusProvinceClickListener implements View.OnClickListener {

	final StatusActivity activity;

	StatusProvinceClickListener(StatusActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ProvinceWheelHelper(activity, activity.mAddress).showProvincePicker(activity, new StatusAddressEditCallback(StatusProvinceClickListener.this));		
	}
}
