/*
 * Completes a letter send on the UI thread after SendLetterThread posts this runnable.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;

final class SendLetterResultRunnable implements Runnable {
    final SendLetterThread thread;

    SendLetterResultRunnable(SendLetterThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // The send button is re-enabled and the dialog closed first. Then a success or failure
        // toast is shown, and the screen finishes in both cases.
        thread.activity.mSendLayout.setEnabled(true);
        DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
        if(thread.result != null && thread.result.getCode().equals("0")) {
            Toast.makeText(thread.activity, thread.activity.getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(thread.activity, thread.activity.getString(R.string.reply_fail), Toast.LENGTH_SHORT).show();
        }
        thread.activity.finish();
    }
}
