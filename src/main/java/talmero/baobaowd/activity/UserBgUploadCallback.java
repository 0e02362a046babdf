/*
 * Main-thread step after UserBgUploadThread. When a new URL arrived, it sets it as the current
 * user's background, stores the user and broadcasts a main-screen refresh. Otherwise it shows a
 * short retry toast.
 */
package talmero.baobaowd.activity;

import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.UserHelper;

final class UserBgUploadCallback implements Runnable {

	final UserBgUploadThread thread;
	UserBgUploadCallback(UserBgUploadThread thread2)
	{
		this.thread=thread2;
	}
	    @Override
	    public final void run() {
	        if (thread.newBgUrl != null) {
	        	thread.activity.mUser.setBgImageUrl(thread.newBgUrl);
	            UserHelper.setUser(thread.activity.mUser);
	            BroadCastHelper.sendRefreshMainBroadcast(thread.activity, (byte) 1);
	        } else {
	            Toast.makeText(thread.activity, thread.activity.getString(R.string.submit_failure_retry), Toast.LENGTH_SHORT).show();
	        }
	        // The dialog is closed and the pending file path and bitmap are cleared in both
	        // outcomes, so nothing from this attempt is kept.
	        DialogHelper.cancelProgressDialog(thread.activity.mProgressDialog);
	        thread.activity.mUserBgFilePath = null;
	        thread.activity.mUserBgBitmap = null;
	    }
	}
