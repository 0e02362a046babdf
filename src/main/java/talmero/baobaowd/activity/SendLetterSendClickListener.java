/*
 * Checks the network and the letter text, then sends the letter on a new SendLetterThread.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.NetworkStatus;

final class SendLetterSendClickListener implements View.OnClickListener {
    final SendLetterActivity activity;

    SendLetterSendClickListener(SendLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A network status above 0 counts as connected. Otherwise only the network_not_open toast
        // is shown.
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            // Text that is null, or shorter than 6 characters after trimming, is rejected with
            // data_invalid. For example, "  hello " trims to 5 characters and fails.
            if (activity.mEditText.getText() == null ||
                    activity.mEditText.getText().toString().trim().equals("") || activity.mEditText.getText().toString().trim().length() < 6) {
                Toast.makeText(activity, activity.getString(R.string.data_invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            // The button stays disabled until SendLetterResultRunnable re-enables it, so repeated
            // taps cannot start a second send meanwhile.
            activity.mSendLayout.setEnabled(false);
            SendLetterThread loadThread = new SendLetterThread(activity, activity.mToUser.getUid(), activity.mEditText.getText().toString());
            loadThread.start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.network_not_open), Toast.LENGTH_SHORT).show();
        }
    }
}
