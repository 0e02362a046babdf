/*
 * Applies a finished background upload on the thread whose Handler posted it, reading the URL that
 * BgUploadThread left in bgUrl; a null URL counts as failure.
 */
package talmero.baobaowd.fragment;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

final class BgUploadCallback implements Runnable {
    final BgUploadThread task;

    BgUploadCallback(BgUploadThread task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The user record is updated and saved even when the fragment is no longer attached.
        if (this.task.bgUrl != null) {
            this.task.fragment.mUser.setBgImageUrl(this.task.bgUrl);
            UserHelper.setUser(this.task.fragment.mUser);
        }
        // UI work needs an attached activity; when detached, the dialog, file path and bitmap are
        // left as they are.
        if (this.task.fragment.getActivity() != null) {
            if (this.task.bgUrl != null) {
                BroadCastHelper.sendRefreshMainBroadcast(this.task.fragment.getActivity(), (byte) 1);
            }
            else {
                Toast.makeText(this.task.fragment.getActivity(), this.task.fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show();
            }

            DialogHelper.cancelProgressDialog(this.task.fragment.mProgressDialog);
            this.task.fragment.mUserBgFilePath = null;
            this.task.fragment.mUserBgBitmap = null;
        }
    }
}
