/*
 * Toggles following of the user shown on the page. The current follow status chooses
 * CreateFollower or DeleteFollower, the request runs on a worker thread, and the reply is handled
 * on the creating thread's handler. The button stays disabled while the request runs, so a second
 * tap cannot start a second request, and local state changes only on code "0".
 */
package talmero.baobaowd.activity;

import android.os.Handler;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.data.AttentionUser;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.CreateFollower;
import talmero.baobaowd.serverinterface.DeleteFollower;
import talmero.baobaowd.util.AttentionUserHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 关注 / 取消关注页面上的用户。关注状态0为未关注，点击关注；1、2（互相关注）点击取消。
 * 服务器确认后才改本地状态，然后重画头部。
 */
final class AttentionClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;
	private Handler handler = new Handler();
	ResultDTO result;

	AttentionClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null mOtherUser means the profile has not loaded yet; it gets the same network toast.
		if (activity.mOtherUser == null || NetworkStatus.getNetWorkStatus(activity) <= 0) {
			ToastHelper.toastShow(activity, activity.getString(R.string.network_unavaiable));
			return;
		}
		final long toUid = activity.mOtherUser.getUid();
		// A null status counts as not following, so it leads to a follow request.
		final boolean follow = activity.mOtherUser.getFollowStatus() == null
				|| activity.mOtherUser.getFollowStatus() == 0;
		// Disabled until the reply arrives, and re-enabled in every outcome.
		v.setEnabled(false);
		final View view = v;
		new Thread() {
			@Override
			public void run() {
				if (follow) {
					result = new CreateFollower(activity.mUser.getUid(), activity.mUser.getToken(), toUid).postConnect();
				} else {
					result = new DeleteFollower(activity.mUser.getUid(), activity.mUser.getToken(), toUid).postConnect();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						view.setEnabled(true);
						if (result != null && "0".equals(result.getCode())) {
							if (follow) {
								activity.mOtherUser.setFollowStatus((byte) 1);
								// A follow is recorded in three places: the shown user, the
								// UserHelper cache and the stored follow list. An unfollow clears
								// all three.
								UserHelper.putByKey(toUid, (byte) 1);
								AttentionUserHelper.addAttentionUser(activity, new AttentionUser(toUid, (byte) 1));
								ToastHelper.toastShow(activity, activity.getString(R.string.toast_attention_success));
							} else {
								activity.mOtherUser.setFollowStatus((byte) 0);
								UserHelper.removeByKey(toUid);
								AttentionUserHelper.deleteAttentionUser(activity, toUid);
								ToastHelper.toastShow(activity, activity.getString(R.string.toast_attention_cancle));
							}
							// Redraws the header from the updated user.
							activity.initializeUser(activity.mOtherUser);
						} else {
							ToastHelper.toastShow(activity, activity.getString(follow ? R.string.toast_attention_fail
									: R.string.toast_attention_cancle_fail));
						}
					}
				});
			}
		}.start();
	}
}
