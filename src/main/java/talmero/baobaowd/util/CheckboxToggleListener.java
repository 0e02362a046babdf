/*
 * Flips the given ImageView's selected state on each click; the clicked view is ignored, so the
 * listener may be attached to a different view than the image.
 */
package talmero.baobaowd.util;

import android.view.View;
import android.widget.ImageView;

final class CheckboxToggleListener implements View.OnClickListener {

	private final ImageView imageView;

	CheckboxToggleListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View view) {
		if (imageView.isSelected()) {
			imageView.setSelected(false);
		} else {
			imageView.setSelected(true);
		}
	}
}
