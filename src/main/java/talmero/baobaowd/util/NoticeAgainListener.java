/*
 * Saves the "don't notice again" choice, read from the check image's selected state, through
 * LightDBHelper.setNotNoticeAgain, then closes the dialog.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import talmero.baobaowd.db.LightDBHelper;

final class NoticeAgainListener implements View.OnClickListener {

	private final ImageView imageView;

	private final Context context;

	private final Dialog dialog;

	NoticeAgainListener(ImageView imageView, Context context, Dialog dialog) {
		this.imageView = imageView;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// A selected image stores true and an unselected one stores false, so a true saved earlier
		// is overwritten whenever the box is left unchecked.
		if (imageView.isSelected()) {
			LightDBHelper.setNotNoticeAgain(context, true);
		} else {
			LightDBHelper.setNotNoticeAgain(context, false);
		}
		dialog.cancel();
	}
}
