/*
 * Wraps a short toast so it can be posted and shown later. run must execute on a thread with a
 * Looper, such as the main thread.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    private final Context context;
    private final String message;
    
    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
