/*
 * Posted by FocusRequestThread after its delay; it focuses the thread's EditText, then asks the
 * input method manager to show the soft keyboard for that field with no flags.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final FocusRequestThread thread;

    ShowKeyboardRunnable(FocusRequestThread focusRequestThread) {
        thread = focusRequestThread;
    }

    public final void run() {
        thread.editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) thread.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(thread.editText, 0);
    }
}
