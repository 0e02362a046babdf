/*
 * Toggles the agreement image's selected state on each click and keeps the button in step: enabled
 * and unselected while the image is selected, disabled and selected while it is not.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

final class AgreementCheckListener implements View.OnClickListener {

	private final ImageView imageView;

	private final Button button;

	AgreementCheckListener(ImageView imageView, Button button) {
		this.imageView = imageView;
		this.button = button;
	}

	@Override
	public final void onClick(View view) {
		// Unchecking the agreement is what disables the button.
		if (this.imageView.isSelected()) {
			this.imageView.setSelected(false);
			this.button.setEnabled(false);
			this.button.setSelected(true);
		} else {
			this.imageView.setSelected(true);
			this.button.setEnabled(true);
			this.button.setSelected(false);
		}
	}
}
