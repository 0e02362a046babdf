/*
 * Turns the Weibo authorization outcome into a handler message: success sends empty message 1,
 * which starts the login, and failure sends 2.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.sinaweibo.WeiboListener;

final class SinaWeiboAuthListener extends WeiboListener {
	final SinaWeiboClickListener parent;

	SinaWeiboAuthListener(final SinaWeiboClickListener parent) {
		this.parent=parent;
	}

	public void onResult(boolean result) {
		if (result) {
			parent.activity.mHandler.sendEmptyMessage(1);
		} else {
			parent.activity.mHandler.sendEmptyMessage(2);
		}
	}
}
