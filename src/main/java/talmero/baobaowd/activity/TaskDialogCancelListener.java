/*
 * Cancel-button handler for a task dialog that closes the dialog and resets the screen's busy
 * flag.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 对话框取消按键响应
 * 
 */
final class TaskDialogCancelListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		dialog.cancel();
		// Clearing isloading lets the check-in button accept a new tap after the dialog is
		// dismissed.
		taskActivity.isloading = false;
	}

	/** 任务界面*/
	final TaskActivity taskActivity;
	/** 对话框*/
	private final Dialog dialog;

	/**
	 * 构造取消响应事件
	 * @param aTaskActivity 任务界面
	 * @param aDialog 对话框
	 */
	TaskDialogCancelListener(TaskActivity aTaskActivity, Dialog aDialog) {
		taskActivity = aTaskActivity;
		dialog = aDialog;
	}
}
