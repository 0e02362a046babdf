/*
 * Dispatches AsyncTaskResult messages on the handler's thread. Code 1 finishes the task with the
 * first data value, code 2 passes all the data to onProgressUpdate, and other codes are ignored.
 */
package talmero.baobaowd.util;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler {
    private InternalHandler() {
    }

    public final void handleMessage(Message message) {
        AsyncTaskResult result = (AsyncTaskResult)message.obj;
        switch(message.what) {
        case 1:
            result.task.finish(result.data[0]);
            break;
        case 2:
            result.task.onProgressUpdate(result.data);
        default:
        }
    }

    InternalHandler(byte unused) {
        this();
    }
}
