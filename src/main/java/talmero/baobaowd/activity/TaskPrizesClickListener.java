/*
 * Opens PrizesActivity with no extras, unlike TaskGiftItemClickListener, which passes a giftId.
 */
package talmero.baobaowd.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 兑换礼品点击事件
 * 
 */
final class TaskPrizesClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(taskActivity, PrizesActivity.class);
		taskActivity.startActivity(intent);
	}

	/** 任务界面*/
	final TaskActivity taskActivity;

	/**
	 * 构造点击事件
	 * 
	 * @param aTaskActivity
	 *            任务界面
	 */
	TaskPrizesClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
