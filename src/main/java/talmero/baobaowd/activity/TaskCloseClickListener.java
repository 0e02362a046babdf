/*
 * Click listener that finishes the task activity, closing the task screen.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭界面响应事件
 * 
 */
final class TaskCloseClickListener implements OnClickListener {
	/**
	 * 构造函数
	 * @param aTaskActivity 任务界面
	 */
	TaskCloseClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}

	@Override
	public void onClick(View v) {
		taskActivity.finish();
	}

	/** 任务界面*/
	final TaskActivity taskActivity;
}
