/*
 * Limits the reply content to activity.mCount characters, using the shared notNeed flag to skip
 * the call that its own setText causes.
 */
package talmero.baobaowd.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ReplyTopicTextWatcher implements TextWatcher {
    final ReplyTopicActivity activity;

    ReplyTopicTextWatcher(ReplyTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // When the pending change would reach mCount (for example, 498 characters plus 5 inserted
        // with mCount 500), the text is set to itself and the cursor moved to the end. That
        // setText re-enters here and only clears notNeed.
        if (!activity.notNeed) {
            if (s.length() + after >= activity.mCount) {
                activity.notNeed = true;
                activity.mContentEditText.setText(activity.mContentEditText.getText().toString());
                activity.mContentEditText.setSelection(activity.mContentEditText.getText().toString().length());
            }
        } else {
            activity.notNeed = false;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {}
}
