/*
 * Opens QuestionActivity through the task activity's startActivity overload that takes a class.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class TaskQuestionClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		// 答题界面
		taskActivity.startActivity(QuestionActivity.class);
	}

	/** 任务界面*/
	final TaskActivity taskActivity;

	/**
	 * 构造点击事件
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 */
	TaskQuestionClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
