/*
 * Shows the result of clearing the cache on the looper of the thread that creates this handler. A
 * what value of 1 shows clear_cache_success, and 2 shows clear_cache_fail.
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import talmero.baobaowd.R;

final class SettingMessageHandler extends Handler {
    final SettingActivity activity;

    SettingMessageHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity, activity.getString(R.string.clear_cache_success), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, activity.getString(R.string.clear_cache_fail), Toast.LENGTH_SHORT).show();
                break;
            // Any other what value is ignored without a toast.
            default:
                break;
        }
    }
}
