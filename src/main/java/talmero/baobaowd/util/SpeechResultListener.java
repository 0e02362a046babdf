/*
 * Appends each parsed speech recognition result to one EditText and puts the cursor after the new
 * text.
 */
package talmero.baobaowd.util;

import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

final class SpeechResultListener implements RecognizerDialogListener {

	private final EditText editText;

	SpeechResultListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public final void onError(SpeechError errCode) {
	}

	@Override
	public final void onResult(RecognizerResult results, boolean isLast) {
		String text = JsonParser.parseIatResult(results.getResultString());

		StringBuilder builder = new StringBuilder();
		builder.append(text);
		// Text is added only while the field has focus and is dropped otherwise; every call
		// appends, so partial results pile up whatever isLast says.
		if(this.editText.isFocused()){
			this.editText.append(builder);
			this.editText.setSelection(this.editText.getText().length());
		}
	}
}
