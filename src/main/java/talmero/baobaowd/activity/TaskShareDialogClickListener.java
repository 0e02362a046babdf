/*
 * Opens the invite-share task dialog for signed-in users, and redirects guests to the guest flow.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.R;
import talmero.baobaowd.util.UserHelper;

final class TaskShareDialogClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(taskActivity)) {
			UserHelper.gusestUserGo(taskActivity);
		} else {
			// This id matches the TaskDialogClickListener branch that opens the share window, and
			// no once-a-day date check is made here.
			taskActivity.showTaskDialog(R.id.task_dialog_ianstall_wx_btn);
		}
	}

	/** 任务界面*/
	final TaskActivity taskActivity;

	/**
	 * 构造分享对话框点击事件
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 */
	TaskShareDialogClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
