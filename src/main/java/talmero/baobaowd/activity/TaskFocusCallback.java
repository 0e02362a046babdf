/*
 * Callback for the focus picture view that hides or shows the task screen's focus layout; GONE
 * also frees the layout's space.
 */
package talmero.baobaowd.activity;

import android.view.View;

import talmero.baobaowd.defineview.FocusPicView.EmptyDataCallback;

final class TaskFocusCallback implements EmptyDataCallback {

	/**
	 * 创建聚焦回调
	 * @param aTaskActivity
	 */
	TaskFocusCallback(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}

	@Override
	public void hideView() {
		taskActivity.mFocusLyt.setVisibility(View.GONE);
	}

	@Override
	public void showView() {
		taskActivity.mFocusLyt.setVisibility(View.VISIBLE);

	}
	/** 任务界面*/
	final TaskActivity taskActivity;
}
