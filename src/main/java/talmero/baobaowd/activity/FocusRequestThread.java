/*
 * Background thread that sleeps 200 ms, then posts a ShowKeyboardRunnable so the given field is
 * focused and the keyboard raised through the handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.widget.EditText;

final class FocusRequestThread extends Thread {
    final StatusActivity activity;
    Handler handler;
    EditText editText;

    public FocusRequestThread(StatusActivity statusActivity, EditText et) {
        super();
        // Created in the constructor, so it binds to the looper of the thread that builds this
        // object, not this background thread.
        handler = new Handler();
        activity = statusActivity;
        editText = et;
    }

    public final void run() {
        try {
            sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        handler.post(new ShowKeyboardRunnable(this));
    }
}
