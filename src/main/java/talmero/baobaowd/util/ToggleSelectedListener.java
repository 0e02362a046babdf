/*
 * Flips one button's selected state per click; the clicked view is ignored, so the button and the
 * click source may differ.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.Button;

final class ToggleSelectedListener implements View.OnClickListener {

	private final Button button;

	ToggleSelectedListener(Button button) {
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		if (this.button.isSelected()) {
			this.button.setSelected(false);
		} else {
			this.button.setSelected(true);
		}
	}
}
