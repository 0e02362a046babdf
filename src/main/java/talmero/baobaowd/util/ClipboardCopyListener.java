/*
 * Copies the fixed text to the system clipboard and closes the dialog that offered the copy
 * action.
 */
package talmero.baobaowd.util;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class ClipboardCopyListener implements View.OnClickListener {

	private final Context context;

	private final String text;

	private final Dialog dialog;

	ClipboardCopyListener(Context context, String text, Dialog dialog) {
		this.context = context;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The service returned for CLIPBOARD_SERVICE is also an android.text.ClipboardManager, so
		// the cast holds and setText stores the text as plain text.
		ClipboardManager clipboardManager = ((ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE));
		clipboardManager.setText(text);
		dialog.cancel();
	}
}
