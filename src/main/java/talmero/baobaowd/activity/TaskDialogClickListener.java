/*
 * Confirm handler for a task dialog that closes it and then performs the action for the button id
 * it was built with. The check-in id starts a CheckInThread, the invite id opens a share window
 * for the invite link, and the article id opens ArticleActivity. Any other id only closes the
 * dialog.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.interfaces.ShareWindowCallBack;
import talmero.baobaowd.util.ToastHelper;

/**
 * 对话框点击响应
 * 
 */
final class TaskDialogClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		// The dialog is cancelled before any branch, so it closes even for an id that matches
		// none.
		dialog.cancel();
		if (id == R.id.task_dialog_checkin_btn) {
			CheckInThread checkThread = new CheckInThread(taskActivity, taskActivity.mUser.getUid(),
					taskActivity.mUser.getToken());
			checkThread.start();
		} else if (id == R.id.task_dialog_ianstall_wx_btn) {
			// The stored login type goes to the share window together with a TaskShareCallback
			// that builds the invite link for each target.
			byte loginType = LightDBHelper.getLoginType(taskActivity);
			ShareWindowCallBack share = new TaskShareCallback(this);
			ToastHelper.showShareWindow(taskActivity, taskActivity.findViewById(R.id.taskactivity), loginType, share);
		} else if (id == R.id.task_share_article_rl) {
			Intent intent = new Intent(taskActivity, ArticleActivity.class);
			taskActivity.startActivity(intent);
		}
	}

	/** 对话框对应的id */
	private final int id;
	/** TaskActivity活动*/
	final TaskActivity taskActivity;
	/**
	 * 对话框显示
	 */
	private final Dialog dialog;

	/**
	 * 构造对话框按键响应
	 * @param aTaskActivity 任务界面
	 * @param aDialog 对话框
	 * @param aID 点击按键的id
	 */
	TaskDialogClickListener(TaskActivity aTaskActivity, Dialog aDialog, int aID) {
		taskActivity = aTaskActivity;
		dialog = aDialog;
		id = aID;
	}
}
