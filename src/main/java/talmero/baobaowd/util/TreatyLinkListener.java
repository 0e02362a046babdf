/*
 * Closes the dialog, then opens the treaty page through WebInsideHelper.goWebInside, with a URL of
 * GobalConstants.URL.HTMLBASE plus a fixed query path and the R.string.treaty text.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import talmero.baobaowd.R;

final class TreatyLinkListener implements View.OnClickListener {

	private final Dialog dialog;

	private final Context context;

	TreatyLinkListener(Dialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.cancel();
		WebInsideHelper.goWebInside(
				this.context,
				GobalConstants.URL.HTMLBASE + "/index.php?m=Mobile&a=treaty",
				this.context.getString(R.string.treaty));
	}
}
