/*
 * Share-window callback that sends the same invite message to WeChat, QQ or Weibo through the task
 * activity's share methods. Every target links to HTMLBASE followed by /invite/, the user's uid
 * and .html, so uid 42 gives HTMLBASE/invite/42.html. The text always comes from the same string
 * resource, and only the two WeChat and the QQ friend calls also pass the app name.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.interfaces.ShareWindowCallBack;
import talmero.baobaowd.util.GobalConstants;

final class TaskShareCallback implements ShareWindowCallBack {

	@Override
	public void shareWeixinFriend() {
		// Passes false as the last argument, while shareWeixinSpace passes true with the same
		// title, text and link.
		owner.taskActivity.bshareWeixin(owner.taskActivity.getString(R.string.app_name),
				owner.taskActivity.getString(R.string.ongrowth_task_finish_downloadapp), GobalConstants.URL.HTMLBASE
						+ "/invite/" + owner.taskActivity.mUser.getUid() + ".html", false);

	}

	@Override
	public void shareWeixinSpace() {
		owner.taskActivity.bshareWeixin(owner.taskActivity.getString(R.string.app_name),
				owner.taskActivity.getString(R.string.ongrowth_task_finish_downloadapp), GobalConstants.URL.HTMLBASE
						+ "/invite/" + owner.taskActivity.mUser.getUid() + ".html", true);

	}

	@Override
	public void shareToQQFriend() {
		// The QQ friend share takes the app name, text and link; the QQ space and Weibo shares
		// below take only text and link.
		owner.taskActivity.bshareToQQFriend(owner.taskActivity.getString(R.string.app_name),
				owner.taskActivity.getString(R.string.ongrowth_task_finish_downloadapp), GobalConstants.URL.HTMLBASE
						+ "/invite/" + owner.taskActivity.mUser.getUid() + ".html");

	}

	@Override
	public void shareToQQSpace() {
		owner.taskActivity.bshareToQQSpace(owner.taskActivity.getString(R.string.ongrowth_task_finish_downloadapp),
				GobalConstants.URL.HTMLBASE + "/invite/" + owner.taskActivity.mUser.getUid() + ".html");

	}

	@Override
	public void sinaweiboshare() {
		owner.taskActivity.bsinaweiboshare(owner.taskActivity.getString(R.string.ongrowth_task_finish_downloadapp),
				GobalConstants.URL.HTMLBASE + "/invite/" + owner.taskActivity.mUser.getUid() + ".html");

	}

	/** taskdialog点击事件 */
	final TaskDialogClickListener owner;

	/**
	 * 构造分享事件
	 * @param aOwner TaskDialogClickListener
	 */
	TaskShareCallback(TaskDialogClickListener aOwner) {
		owner = aOwner;
	}
}
