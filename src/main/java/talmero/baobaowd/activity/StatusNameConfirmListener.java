/*
 * Cancels the dialog and copies the edit text's content into mNickName and the name label. Any
 * text is accepted as is, including empty text.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class StatusNameConfirmListener implements View.OnClickListener {

	private final StatusActivity activity;
	private final Dialog dialog;
	private final EditText nameText;

	StatusNameConfirmListener(StatusActivity activity, Dialog dialog,
			EditText nameText) {
		super();
		this.activity = activity;
		this.dialog = dialog;
		this.nameText = nameText;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
		activity.mNickName = nameText.getText().toString();
		activity.mNameDesTv.setText(activity.mNickName);
	}
}
