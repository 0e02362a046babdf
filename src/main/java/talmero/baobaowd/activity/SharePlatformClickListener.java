/*
 * Share-window callback for a question: every target gets mQuestion's content and the url given at
 * construction. The QQ friend and WeChat targets also get the app name as a title.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.R;
import talmero.baobaowd.interfaces.ShareWindowCallBack;

/**
 * Shares the question, its content and detail page url, to the platform picked in the share
 * window.
 */
final class SharePlatformClickListener implements ShareWindowCallBack {
	final QuestionDetailActivity activity;
	private final String url;

	SharePlatformClickListener(QuestionDetailActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void shareToQQSpace() {
		activity.bshareToQQSpace(activity.mQuestion.getContent(), url);
	}

	@Override
	public void shareToQQFriend() {
		activity.bshareToQQFriend(activity.getString(R.string.app_name), activity.mQuestion.getContent(), url);
	}

	@Override
	public void sinaweiboshare() {
		activity.bsinaweiboshare(activity.mQuestion.getContent(), url);
	}

	@Override
	public void shareWeixinSpace() {
		// The last argument is the only difference between the two WeChat calls: true comes from
		// shareWeixinSpace and false from shareWeixinFriend.
		activity.bshareWeixin(activity.getString(R.string.app_name), activity.mQuestion.getContent(), url, true);
	}

	@Override
	public void shareWeixinFriend() {
		activity.bshareWeixin(activity.getString(R.string.app_name), activity.mQuestion.getContent(), url, false);
	}
}
