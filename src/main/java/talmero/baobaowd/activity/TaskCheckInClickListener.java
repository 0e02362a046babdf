/*
 * Check-in button handler on the task screen: a guest is sent to the guest flow, and a signed-in
 * user starts a CheckInThread at most once a day and only with a network.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

/**
 * 签到的点击事件
 * 
 */
final class TaskCheckInClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(taskActivity)) {
			UserHelper.gusestUserGo(taskActivity);
		} else {
			// 判断签到时间
			boolean isCheckInTime = !LightDBHelper.getCheckInTime(taskActivity).equals(
					DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"));
			// Runs only when the stored check-in date differs from today's yyyy-MM-dd text and no
			// check-in is pending; a stored date equal to today makes the tap do nothing, with no
			// toast.
			if (isCheckInTime && !taskActivity.isloading) {
				if (NetworkStatus.getNetWorkStatus(taskActivity) > 0) {
					// The CheckInThread constructor raises isloading before start, so a quick
					// second tap is ignored.
					CheckInThread checkThread = new CheckInThread(taskActivity, taskActivity.mUser.getUid(),
							taskActivity.mUser.getToken());
					checkThread.start();
				} else {
					ToastHelper.show(taskActivity, taskActivity.getString(R.string.comment_error_no_network));
				}
			}
		}
	}

	/** 任务界面*/
	final TaskActivity taskActivity;

	/**
	 * 构造点击事件
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 */
	TaskCheckInClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
