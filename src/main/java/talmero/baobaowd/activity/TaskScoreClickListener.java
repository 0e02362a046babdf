/*
 * Opens ScoreActivity for a signed-in user; a guest user is handed to the guest flow instead.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.util.UserHelper;
import talmero.baobaowd.util.Utils;

/**
 * 我的任务:查看成长值点击事件
 * 
 */
final class TaskScoreClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(taskActivity)) {
			UserHelper.gusestUserGo(taskActivity);
		} else {
			Utils.goActivity(taskActivity, ScoreActivity.class);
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
	TaskScoreClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
