/*
 * Limits the letter text to activity.mCount with the same notNeed re-entry flag as the reply
 * watcher, and shows the current length against 600.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class SendLetterTextWatcher implements TextWatcher {
    final SendLetterActivity activity;

    SendLetterTextWatcher(SendLetterActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // If the change would reach mCount, the text is set to itself and the cursor moved to the
        // end. The call that setText causes only clears notNeed.
        if (!activity.notNeed) {
            if(s.length()+after >= activity.mCount){
                activity.notNeed = true;
                activity.mEditText.setText(activity.mEditText.getText().toString());
                activity.mEditText.setSelection(activity.mEditText.getText().toString().length());
            }
        }else{
            activity.notNeed = false;
        }
    }

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null) {
			String content = activity.mEditText.getText().toString();

			// Shows the characters used, not the characters left. For example, 42 typed characters
			// shows "42/600".
			int curAllowCount = content.length();
			activity.mAllowCountTv.setText(curAllowCount+"/600");
		}
	}
}
