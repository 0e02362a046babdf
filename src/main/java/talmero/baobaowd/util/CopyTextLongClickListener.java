/*
 * On long press, opens ToastHelper's copy dialog with the TextView's current text, trimmed of
 * leading and trailing whitespace.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

final class CopyTextLongClickListener implements View.OnLongClickListener {

	private final TextView textView;

	private final Context context;

	CopyTextLongClickListener(Context context, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	@Override
	public final boolean onLongClick(View view) {
		ToastHelper.showCopyDialog(context,
				this.textView.getText()
						.toString().trim());
		// Returning true consumes the long press, so no regular click follows it.
		return true;
	}
}
