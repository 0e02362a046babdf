/*
 * Runs on the main thread after AutoSmsThread finishes. It closes the progress dialog that the
 * thread opened and, when the result code is "0", shows a toast saying the code was sent.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.ToastHelper;

final class AutoSmsCallback implements Runnable {

    final AutoSmsThread thread;
    AutoSmsCallback(AutoSmsThread thread2)
    {
        thread=thread2;
    }
    @Override
    public final void run() {
        DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
        // A null result or any other code only closes the dialog and shows no message.
        if (thread.smsResult != null && thread.smsResult.getCode().equals("0")) {
            ToastHelper.show(thread.activity,thread.activity. getString(R.string.msg_autocoding_send_success));
        }
    }
}
