/*
 * Click listener whose handler is empty, so a click on its view has no effect.
 */
package talmero.baobaowd.activity;

import android.view.View;

final class StarEmptyClickListener implements View.OnClickListener {

	private final StarActivity activity;

	StarEmptyClickListener(StarActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		
	}
}
