/*
 * Appends each speech recognition result, parsed from its JSON by JsonParser.parseIatResult, to
 * one of two edit fields and moves the cursor to the end of that field.
 */
package talmero.baobaowd.util;

import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class SpeechResultDualListener implements RecognizerDialogListener {

	private final EditText firstEdit;

	private final EditText secondEdit;

	SpeechResultDualListener(EditText firstEdit, EditText secondEdit) {
		this.firstEdit = firstEdit;
		this.secondEdit = secondEdit;
	}

	/**
	 * Recognition errors give no feedback here.
	 */
	@Override
	public final void onError(SpeechError errCode) {
	}

	@Override
	public final void onResult(RecognizerResult results, boolean isLast) {
		String text = JsonParser.parseIatResult(results.getResultString());

		StringBuilder builder = new StringBuilder();
		builder.append(text);
		// With no first field, the text goes to the second field whether focused or not; otherwise
		// it goes to the focused field, the second checked first, and is dropped if neither has
		// focus.
		if (this.firstEdit == null) {
			// 说话内容填在textcontent中
			this.secondEdit.append(builder);
			this.secondEdit.setSelection(this.secondEdit.getText().length());
		} else {
			if (this.secondEdit.isFocused()) {
				this.secondEdit.append(builder);
				this.secondEdit.setSelection(this.secondEdit.getText().length());
			} else if (this.firstEdit.isFocused()) {
				this.firstEdit.append(builder);
				this.firstEdit.setSelection(this.firstEdit.getText().length());
			}
		}
	}

}
