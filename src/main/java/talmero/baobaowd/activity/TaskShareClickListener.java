/*
 * Share-article task handler: a guest goes to the guest flow, and other users get the task dialog
 * only while no share has been recorded for today.
 */
package talmero.baobaowd.activity;

import android.view.View;
import android.view.View.OnClickListener;

import talmero.baobaowd.R;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

/**
 * 分享精华：点击事件
 * 
 */
final class TaskShareClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		if (UserHelper.isGusetUser(taskActivity)) {
			UserHelper.gusestUserGo(taskActivity);
		} else {
			// 判断分享时间
			boolean isshareTime = !LightDBHelper.getShareArticleTime(taskActivity).equals(
					DateHelper.getTextByDate(new Date(), "yyyy-MM-dd"));
			// When the stored share date equals today's yyyy-MM-dd text, the tap does nothing; the
			// id passed matches the TaskDialogClickListener branch that opens ArticleActivity.
			if (isshareTime) {
				taskActivity.showTaskDialog(R.id.task_share_article_rl);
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
	TaskShareClickListener(TaskActivity aTaskActivity) {
		taskActivity = aTaskActivity;
	}
}
