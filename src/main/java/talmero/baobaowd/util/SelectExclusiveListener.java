/*
 * Toggles a button's selected state; turning it on also turns the other button off, while turning
 * it off leaves the other button as it is.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.Button;

final class SelectExclusiveListener implements View.OnClickListener {

	private final Button otherButton;

	private final Button button;

	SelectExclusiveListener(Button button, Button otherButton) {
		this.button = button;
		this.otherButton = otherButton;
	}

	@Override
	public final void onClick(View view) {
		// Only the selecting branch touches otherButton.
		if (this.button.isSelected()) {
			this.button.setSelected(false);
		} else {
			this.button.setSelected(true);
			this.otherButton.setSelected(false);
		}
	}
}
