/*
 * Opens InstallAppActivity through the task activity's own startActivity overload that takes a
 * class.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 安装应用点击事件
 * 
 */
final class TaskInstallAppClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		// 安利界面
		taskActivity.startActivity(InstallAppActivity.class);
	}

	/** 任务界面*/
	final TaskActivity taskActivity;

	/**
	 * 构造点击事件
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 */
	TaskInstallAppClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
